package com.seltazo.core.models

data class VersionDetails(val major : Int, val minor : Int, val build : Int, val revision : Int, val versionCode: Int) {

    /**
     * versionCode is left out of equality. Two builds that differ only in versionCode compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionDetails) return false

        return major == other.major
                && minor == other.minor
                && build == other.build
                && revision == other.revision
    }

    /**
     * Hashes the same four fields as equals and skips versionCode, so equal objects share a hash.
     */
    override fun hashCode(): Int {
        var result = major.hashCode()
        result = 31 * result + minor.hashCode()
        result = 31 * result + build.hashCode()
        result = 31 * result + revision.hashCode()
        return result
    }

    override fun toString(): String {
        return String.format("%d.%d.%d.%d", major, minor, build, revision)
    }
}
