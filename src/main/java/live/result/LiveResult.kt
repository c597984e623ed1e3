/*
 * Gson response envelope; message and entity may be null, so callers should check success before
 * reading entity.
 */
package live.result

data class LiveResult<D>(var message:String?,
                         var success:Boolean,
                         var entity:D?
                         )
