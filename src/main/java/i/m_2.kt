/*
 * An Error subclass that carries only a message.
 */
package i

class m_2(message: String) : Error(message)
