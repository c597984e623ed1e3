/*
 * Holds an option's name and value as two read-only strings.
 */
package com.zallerel.hdf.exam.entity

class ExamOptionEntity(val optionName:String,val optionValue:String)
