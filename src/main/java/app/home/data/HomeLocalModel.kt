/*
 * A local model with no members that joins BaseModel with the HomeDataSource marker.
 */
package app.home.data

import cn.torlaro.module_arch.architecture.data.BaseModel

class HomeLocalModel : BaseModel(), HomeDataSource
