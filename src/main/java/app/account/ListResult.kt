package app.account

/**
 * Pairs a page of items with its index. The index stays 0 for errors.
 */
class ListResult
: ResultsPayload {
    private var pageIndex: Int = 0
    
    constructor(throwable: Throwable) : super(throwable) {
    
    }
    
    constructor(pageIndex: Int, result: List<Any>)
        : super(result) {
        
        this.pageIndex = pageIndex
    }
}
