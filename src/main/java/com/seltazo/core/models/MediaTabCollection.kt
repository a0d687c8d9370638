package com.seltazo.core.models

import androidx.collection.SparseArrayCompat

/**
 * A collection of all possible media tabs to show on a listing details page.
 */
class MediaTabCollection {
    private var maxNumberOfTabs = 0

    /**
     * Keyed by MediaTabType, so the collection holds at most one tab per type.
     */
    private val tabs: SparseArrayCompat<MediaTab> = SparseArrayCompat()

    private var cachedVisibleTabs: List<MediaTab>? = null

    /**
     * Whether this collection contains the given MediaTabType.
     */
    private fun containsKey(@MediaTabType mediaTabType: Int): Boolean {
        return tabs.get(mediaTabType) !=  null
    }

    /**
     * Returns a list of the tabs that should be displayed.
     */
    private fun createVisibleTabs(): List<MediaTab> {
        val shownTabs = ArrayList<MediaTab>()

        // At most three tabs are shown, offered in the order Photos, FloorPlans, VirtualTour,
        // Video, SlideShow, Map.
        maxNumberOfTabs = 3

        // Add the tabs that would ordinarily be displayed in the following order
        if (containsKey(MediaTabType.Photos)) {
            tryAddTab(shownTabs, MediaTabType.Photos)
        }

        if (containsKey(MediaTabType.FloorPlans)) {
            tryAddTab(shownTabs, MediaTabType.FloorPlans)
        }

        var addMapTabToEnd = false

        // Keep one of the slots free so the Map tab is added at the end
        if (containsKey(MediaTabType.Map)) {
            // Reserves the last slot for Map. With Photos, FloorPlans, Map and Video present,
            // Photos and FloorPlans use two slots and the reserve leaves zero. Video is then
            // skipped, and Map takes the restored slot.
            maxNumberOfTabs -= 1
            addMapTabToEnd = true
        }

        tryAddTab(shownTabs, MediaTabType.VirtualTour)
        tryAddTab(shownTabs, MediaTabType.Video)
        tryAddTab(shownTabs, MediaTabType.SlideShow)

        if (addMapTabToEnd) {
            maxNumberOfTabs += 1

            tryAddTab(shownTabs, MediaTabType.Map)
        }

        return shownTabs
    }

    /**
     * Called to invalidate the current set of visible tabs.
     */
    private fun resetVisibleTabs() {
        maxNumberOfTabs = 3
        cachedVisibleTabs = null
    }

    /**
     * If the tabs has the given mediatabtype, attempt to add it to the list of visible tabs if
     * there are tabs left to show.
     */
    private fun tryAddTab(visibleTabs: MutableList<MediaTab>, mediaTabType: Int) {
        // The slot count drops only when a tab is actually added, so absent types use no slot.
        if (containsKey(mediaTabType) && maxNumberOfTabs > 0) {
            tabs.get(mediaTabType)?.let { visibleTabs.add(it) }

            maxNumberOfTabs -= 1
        }
    }

    init {

        resetVisibleTabs()
    }

    /**
     * Add a new media tab to the collection if its type is not present yet.
     */
    fun addMediaTab(tab: MediaTab) {
        // A second tab of an existing type is ignored, and the first one is kept.
        if (!containsKey(tab.type)) {
            // Clears the cache so the next visibleTabs read rebuilds the list with the new tab.
            resetVisibleTabs()

            tabs.put(tab.type,tab)
        }
    }

    val visibleTabs: List<MediaTab>
        get() {
            // Built once and reused until addMediaTab invalidates it.
            if (cachedVisibleTabs == null) {
                cachedVisibleTabs = createVisibleTabs()
            }

            return cachedVisibleTabs!!
    }
}
