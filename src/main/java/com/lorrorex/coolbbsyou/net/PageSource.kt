/*
 * Paging calls load with a null key first and then with each returned nextKey; prevKey is always
 * null, so the list only grows forward.
 */
package com.lorrorex.coolbbsyou.net

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CancellationException

/**
 * Pages of a paged call, 1-based as the API counts them. An empty page ends the list. When
 * [firstPage] is given, it is used as page 1 instead of calling [load] again.
 */
class PageSource<T : Any>(
    private val firstPage: List<T>? = null,
    private val load: suspend (page: Int) -> List<T>,
) : PagingSource<Int, T>() {

    /** A refresh always starts again from page 1. */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        return try {
            // For example, page 3 returning 20 items gives nextKey 4 and an empty page gives null;
            // an empty firstPage ends the list at once.
            val data = if (page == 1 && firstPage != null) firstPage else load(page)
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (data.isEmpty()) null else page + 1,
            )
        } catch (e: CancellationException) {
            // Rethrown so a cancelled load stops instead of turning into an error page.
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
