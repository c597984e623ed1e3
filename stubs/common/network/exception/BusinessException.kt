// Stands in for common.network.exception.BusinessException, RxJava 2's io.reactivex.exceptions.CompositeException
// under another name (the same slot holds CompositeException in the other error handlers): an alias of it.
package common.network.exception

typealias BusinessException = io.reactivex.exceptions.CompositeException
