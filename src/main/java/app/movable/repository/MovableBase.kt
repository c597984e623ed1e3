/*
 * Empty marker interface that both MovableRepository and SpikeModel implement; it declares no
 * members.
 */
package app.movable.repository

interface MovableBase {

}
