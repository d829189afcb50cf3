package app.viewmodel

import com.obdarel.sosonote.data.source.model.DefaultValueKt.getNanumbpFontDTO
import com.obdarel.sosonote.data.source.model.DefaultValueKt.getSystemFontDTO
import com.obdarel.sosonote.domain.model.CustomFontItemKt.toDomain

/**
 * The body of [FontViewModel.requestFontList]: the built-in fonts first, then the listed ones; a
 * failure goes to the view model's error.
 */
fun requestFontList(viewModel: FontViewModel, language: String) {
    viewModel.launchSafely {
        viewModel.setLoading(true)
        try {
            val builtIn = listOf(toDomain(getSystemFontDTO(), language), toDomain(getNanumbpFontDTO(), language))
            val listed = viewModel.fontListUseCase(language)
            viewModel.selectedFont.value = Pair(builtIn + listed, viewModel.getCustomFont())
            viewModel.isLoading.value = true
        } finally {
            viewModel.setLoading(false)
        }
    }
}
