package app.account

/**
 * Either the error of a request or its result. status is 0 for an error and 1 for a result.
 */
open class ResultsPayload {
    var status: Int = 0
    var throwable: Throwable? = null
    var payload: Any? = null

    constructor(throwable: Throwable) {
        this.throwable = throwable
    }

    constructor(payload: Any?) {
        this.payload = payload
        status = 1
    }
}
