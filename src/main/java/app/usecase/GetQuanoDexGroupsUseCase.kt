package app.usecase

import app.theme.repository.QuanoDexRepository
import com.obdarel.sosonote.data.source.model.QuanoDexGroupDTO
import com.obdarel.sosonote.domain.model.Emoji
import com.obdarel.sosonote.domain.model.GroupEmoji
import com.obdarel.sosonote.domain.model.QuanoDexGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The emoji groups from the content server; the list is also kept in preferences.
 */
class GetQuanoDexGroupsUseCase(@JvmField val quanoDexRepository: QuanoDexRepository) :
    DispatcherUseCase<Unit, List<QuanoDexGroup>>(Dispatchers.IO) {

    override suspend fun execute(parameters: Unit?): List<QuanoDexGroup> {
        val quanoDexListResult = quanoDexRepository.cacheSource.getQuanoDexList()
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, SaveQuanoDexListLambda(this, quanoDexListResult, null) as suspend CoroutineScope.() -> Unit)
        return quanoDexListResult.quanoDexGroups.map { it.toDomain() }
    }

    // Image urls are the group's root followed by the file name.
    private fun QuanoDexGroupDTO.toDomain() = QuanoDexGroup(
        name = groupName,
        groupEmoji = GroupEmoji(thumb, root + thumb, version),
        emojis = dayEmojis.map { Emoji(it.groupName, it.name, root + it.image, version) }
    )
}
