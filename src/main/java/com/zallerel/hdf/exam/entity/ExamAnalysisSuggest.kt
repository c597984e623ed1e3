package com.zallerel.hdf.exam.entity

class ExamAnalysisSuggest
