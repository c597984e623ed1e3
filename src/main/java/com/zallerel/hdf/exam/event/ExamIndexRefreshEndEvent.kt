/*
 * An empty class with no fields, so an instance carries no data.
 */
package com.zallerel.hdf.exam.event

class ExamIndexRefreshEndEvent {
}
