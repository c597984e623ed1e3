/*
 * Defines a model with no members of its own beyond those inherited from BaseModel.
 */
package app.order

import cn.torlaro.module_arch.architecture.data.BaseModel

class AccountModel : BaseModel(),AccountContract {
}
