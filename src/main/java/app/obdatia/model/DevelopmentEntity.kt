package app.obdatia.model

/**
 * A development linked to recent and saved searches by developmentId.
 */
data class DevelopmentEntity(
    val developmentId: Int,
    val name: String?
) {
    val id: Int
        get() = developmentId
}
