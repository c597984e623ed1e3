/*
 * BaseModel subclass with no members of its own, marked with MovableBase and created through
 * SpikeModelFactory.
 */
package app.movable.repository

import cn.torlaro.module_arch.architecture.data.BaseModel

class SpikeModel : BaseModel(), MovableBase
