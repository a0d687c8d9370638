package app.account2

/**
 * The names callers construct the repositories under: SearchRepositoryImpl serves GeneralRepository,
 * AccountRepository serves UserRepository, NotificationRepositoryImpl serves FeedRepository.
 */
typealias GeneralRepositoryImpl = SearchRepositoryImpl

typealias UserRepositoryImpl = AccountRepository

typealias INotificationRepository = FeedRepository
