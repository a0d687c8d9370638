/*
 * A ProfileActivity subclass with no added behavior; start launches it with an explicit intent
 * from the given context.
 */
package com.seltazo.view.impl

import android.content.Context
import android.content.Intent

class TabProfileActivity : ProfileActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    TabProfileActivity::class.java
                )
            )
        }
    }

}
