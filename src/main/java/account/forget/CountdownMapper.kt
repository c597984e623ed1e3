/*
 * RxJava map step that turns a count of elapsed seconds into the seconds remaining out of 60.
 */
package account.forget

import io.reactivex.functions.Function

object CountdownMapper : Function<Long, Long>{
    override fun apply(aLong: Long): Long {
        return toRemainingSeconds(aLong)
    }

    // seconds left of the 60 second countdown
    fun toRemainingSeconds(elapsedSeconds: Long): Long {
        // Example: 0 elapsed gives 60 and 60 elapsed gives 0; any input above 60 gives a negative
        // result.
        return 60 - elapsedSeconds
    }
}
