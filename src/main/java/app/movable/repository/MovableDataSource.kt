package app.movable.repository

/**
 * Marker interface shared by the movable model and repository.
 */
interface MovableDataSource {

}// model 主要负责网络
