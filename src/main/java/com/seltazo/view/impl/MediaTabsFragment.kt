/*
 * Builds a row of media tabs from a list of integer type codes in the arguments, and posts a
 * MediaTabSelectedEvent carrying the type of the tapped tab. onCreate fills a MediaTabCollection
 * from the codes. onCreateView then inflates one equal-width view per visible tab into the panel.
 * Each view is tagged with its MediaTab so that the shared click handler can read it back.
 */
package com.seltazo.view.impl

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.events.MediaTabSelectedEvent
import ids.LayoutIds
import app.ids.ViewIds
import com.seltazo.core.exceptions.NotSupportedException
import com.seltazo.core.models.MediaTab
import com.seltazo.core.models.MediaTabCollection
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class MediaTabsFragment : Fragment(), View.OnClickListener {
    private var tabCollection: MediaTabCollection? = null

    private fun createTabView(inflater: LayoutInflater, mediaTab: MediaTab): View {
        val layout: View = inflater.inflate(LayoutIds.mediaTabItem, null)
        // Width 0 with weight 1 and MATCH_PARENT height splits the panel evenly, so three tabs
        // each get a third of the width.
        val layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
        layout.layoutParams = layoutParams

        //Views:
        val txtTitle: TextView = layout.findViewById(ViewIds.mediaTabTitle)
        val imgIcon: ImageView = layout.findViewById(ViewIds.mediaTabIcon)

        //Bind:
        try {
            // If either lookup throws NotSupportedException, the error is logged and the title
            // falls back to Unknown; an icon set before the throw stays in place.
            imgIcon.setImageResource(mediaTab.iconId)
            txtTitle.text = requireActivity().getString(mediaTab.tabStringId)
        } catch (e: NotSupportedException) {
            Log.e("MediaTabsFragment", e.toString())
            txtTitle.text = "Unknown"
        }
        layout.setOnClickListener(this)
        layout.tag = mediaTab
        return layout
    }

    override fun onClick(view: View) {
        // Views whose tag is not a MediaTab are ignored, so no event is posted for them.
        val o = view.tag
        if (o is MediaTab) {
            EventBus.getDefault().post(MediaTabSelectedEvent(o.type))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new collection is built on every creation, so tabs come only from the current
        // arguments.
        tabCollection = MediaTabCollection()
        //Load arguments:
        if (arguments != null) {
            val types: ArrayList<Int?>? = requireArguments().getIntegerArrayList(tabsKey)
            if (types != null) {
                // Codes are added in list order; 5, null and any other value are skipped.
                for (p in types) {
                    when (p) {
                        1 -> tabCollection!!.addMediaTab(MediaTab(1))
                        2 -> tabCollection!!.addMediaTab(MediaTab(2))
                        3 -> tabCollection!!.addMediaTab(MediaTab(3))
                        4 -> tabCollection!!.addMediaTab(MediaTab(4))
                        6 -> tabCollection!!.addMediaTab(MediaTab(6))
                        7 -> tabCollection!!.addMediaTab(MediaTab(7))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.mediaTabsFragment, container, false)

        //Find vObjs:
        val mediaTabsPanel = view.findViewById<LinearLayout>(ViewIds.mediaTabsPanel)

        //Bind:
        for (tab in tabCollection!!.visibleTabs!!) {
            mediaTabsPanel.addView(createTabView(inflater, tab))
        }
        return view
    }

    companion object {
        /**
         * Callers should use getTabsKey as the key when putting the integer list into the
         * arguments.
         */
        private var tabsKey = "MEDIA_TAB_AVAILABLE"

        fun getTabsKey(): String {
            return tabsKey
        }
    }
}
