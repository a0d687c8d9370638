package app.account2

/**
 * The names callers construct the repositories under: SearchRepositoryImpl serves GeneralRepository,
 * AccountRepository serves UserRepository.
 */
typealias GeneralRepositoryImpl = SearchRepositoryImpl

typealias UserRepositoryImpl = AccountRepository
