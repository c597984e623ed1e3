/*
 * Book data source with no members of its own; it only inherits BaseModel behaviour.
 */
package app.book.data

import cn.torlaro.module_arch.architecture.data.BaseModel

class BookModel : BaseModel(), BookDataSource
