// Stands in for Retrofit's retrofit2.HttpException under its obfuscated names q.HttpException and q.l_2:
// aliases of the served class.
package q

typealias HttpException = retrofit2.HttpException
typealias l_2 = retrofit2.HttpException
