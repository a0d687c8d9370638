/*
 * Keeps a set of recently seen listing numbers, loaded from SearchRepositoryImpl when the single
 * instance is built. Each number is written to storage only the first time it enters the set,
 * because ArraySet.add returns false for one already present. Before loading finishes the set is
 * null, and the add calls then do nothing.
 */
package app.data

import androidx.collection.ArraySet
import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl

class RecentListings private constructor() {

    private val storage: GeneralRepository = SearchRepositoryImpl()
    private var recent: ArraySet<String>? = null

    init {
        initialize()
    }

    private fun initialize() {
        recent = ArraySet(storage.loadListingNumbers())
    }

    private fun persist(listingNumber: String) {
        storage.saveListingNumber(listingNumber)
    }

    /**
     * The integer is stored as its decimal text; for example, 42 becomes "42".
     */
    fun addId(i: Int) {
        val listingNumber = i.toString()
        recent?.let { r ->
            if (r.add(listingNumber)) {
                persist(listingNumber)
            }
        }
    }

    fun add(listingNumber: String?) {
        listingNumber?.let { listingNum ->
            recent?.let { r ->
                if (r.add(listingNum)) {
                    persist(listingNum)
                }
            }
        }
    }

    /**
     * A null or empty list does nothing; null entries are skipped by add.
     */
    fun addAll(values: java.util.ArrayList<String>?) {
        if (!values.isNullOrEmpty()) {
            for (str in values) add(str)
        }
    }

    /**
     * Returns true on the first number found; an empty list gives false.
     */
    fun containsAny(listingNumbers: java.util.ArrayList<String>): Boolean {
        listingNumbers.forEach { number ->
            recent?.let { r ->
                if (r.contains(number))
                    return true
            }
        }
        return false
    }

    companion object {

        private val lazyInstance: Lazy<RecentListings> = lazy { createInstance() }

        @get:JvmName("instance")
        val instance: RecentListings
            @Synchronized get() = lazyInstance.value

        // Callers reach it in the call form too.
        fun getInstance(): RecentListings = instance

        private fun createInstance(): RecentListings {
            return RecentListings()
        }
    }
}
