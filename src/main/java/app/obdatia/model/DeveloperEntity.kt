package app.obdatia.model

/**
 * A developer linked to recent and saved searches by developerId.
 */
data class DeveloperEntity(
    val developerId: Int,
    val name: String?
) {
    val id: Int
        get() = developerId
}
