/*
 * Holds the single base address shared by the network layer.
 */
package com.zallerel.hdf.service.net

const val BASE_URL = "https://www.edu-portal.example/"
