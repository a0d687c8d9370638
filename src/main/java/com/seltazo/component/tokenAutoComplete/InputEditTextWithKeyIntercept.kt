/*
 * Text input field that lets an outside object wrap the InputConnection handed to the input
 * method. When a ConnectionWrapperInterface is set, onCreateInputConnection passes the
 * superclass's connection through it; otherwise the connection is returned unchanged. A wrapper
 * set after a connection already exists only affects connections created later.
 */
package com.seltazo.component.tokenAutoComplete

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.google.android.material.textfield.TextInputEditText

/**
 * Allows caller to get events from overridden methods in super class
 */
class InputEditTextWithKeyIntercept(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    private var connectionWrapperInterface: ConnectionWrapperInterface? = null


    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        return if (connectionWrapperInterface != null) {
            // Both branches assert that the superclass connection is non-null, so a null one
            // throws NullPointerException.
            connectionWrapperInterface!!.wrapInputConnection(super.onCreateInputConnection(outAttrs)!!)
        } else {
            super.onCreateInputConnection(outAttrs)!!
        }
    }


    override fun onKeyPreIme(keyCode: Int, event: KeyEvent):Boolean{
        return super.onKeyPreIme(keyCode, event)
    }


    fun setInputConnectionWrapperInterface(inputConnectionWrapperInterface: ConnectionWrapperInterface?) {
        // Passing null stops wrapping for connections created after this call.
        connectionWrapperInterface = inputConnectionWrapperInterface
    }


    fun setiKeyPreImeWrapperInterface(iKeyPreImeWrapperInterface: KeyPreImeWrapperInterface?){
        // Key pre-IME events are not forwarded
    }


    // Interfaces //////////////////////////////////////////////////////////////////////////////////

    interface ConnectionWrapperInterface {
        fun wrapInputConnection(connection: InputConnection): InputConnection
    }

    interface KeyPreImeWrapperInterface {
    }
}
