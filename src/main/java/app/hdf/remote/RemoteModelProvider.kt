/*
 * Builds a RemoteModel, binds it as the repository's source, and returns it.
 */
package app.hdf.remote

/**
 * 创建远端数据模型并注册到仓库
 */
class RemoteModelProvider(val repository: MedicalRepository) : () -> RemoteModel {
    override fun invoke(): RemoteModel {
        return MedicalRepository.bindRepository(repository, RemoteModel()) as RemoteModel
    }
}
