/*
 * Shows a blog screen with a strip of categories above a paged list of posts, both fetched over
 * the network. onCreateView attaches the two adapters. onViewCreated starts one background
 * coroutine that loads the categories and then the first page of posts for category 0. Tapping a
 * category resets paging and fetches again. Requests run on the IO dispatcher and switch to the
 * main thread to fill the adapters. lastPage, currentPage and isLastPage are shared by the
 * first-page load and the load-more listener that getBlogs installs.
 */
package app.quatenix.irangardiandroid.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.quatenix.irangardiandroid.adapters.BlogAdapter
import app.quatenix.irangardiandroid.adapters.BlogCatsAdapter
import app.quatenix.irangardiandroid.adapters.BlogViewShape
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.FragmentBlogBinding
import app.quatenix.irangardiandroid.models.BlogCatsModel
import app.quatenix.irangardiandroid.models.BlogModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class BlogFragment : Fragment() {

    private var _binding: FragmentBlogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, so callbacks that can outlive the view
     * use _binding instead.
     */
    private val binding get() = _binding!!

    private lateinit var responseBlogDetailed: Response<BlogModel>
    private lateinit var responseBlogCats: Response<List<BlogCatsModel>>
    /**
     * The lazy adapters belong to the fragment rather than the view, so they keep their items when
     * the view is recreated.
     */
    private val blogDetailedAdapter by lazy { BlogAdapter(BlogViewShape.DETAILED) }
    private val blogCatsAdapter by lazy { BlogCatsAdapter() }
    /**
     * Taken from the server's last_page field, and set to 1 when the body is missing, which means
     * a single page.
     */
    var lastPage = 1
    var currentPage = 1
    var isLastPage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = FragmentBlogBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.recyBlogFrag.adapter = blogDetailedAdapter
        binding.recyBlogFrag.setHasFixedSize(true)

        binding.recyBlogCats.adapter = blogCatsAdapter
        binding.recyBlogCats.setHasFixedSize(true)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            // Once getCats has assigned the categories response without throwing, a recreated view
            // skips both requests and reuses the adapters' existing data.
            if (!this::responseBlogCats.isInitialized) {
                lifecycleScope.launch(Dispatchers.IO) {
                    getCats()
                    // Runs after getCats in the same coroutine, so posts load only after
                    // categories. Id 0 matches the leading entry that getCats adds.
                    getBlogs(0)
                }
            }
        } else Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()

        blogCatsAdapter.setOnItemClickListener(object : BlogCatsAdapter.OnItemClickListener {
            override fun onItemClick(categoryId: Int) {
                // Paging is reset before the refetch, so load-more starts again from page 2 for
                // the new category.
                currentPage = 1
                blogDetailedAdapter.clearAndShowShimmer()
                lifecycleScope.launch(Dispatchers.IO) {
                    getBlogs(categoryId)
                }
            }
        })

    }

    private suspend fun getBlogs(catId: Int) {
        try {
            responseBlogDetailed = RetrofitInstance.api.getBlogs(catId)

            withContext(Dispatchers.Main) {
                // The view may have been destroyed while the request was in flight, so only the
                // adapter is updated then.
                blogDetailedAdapter.lastAnimatedPosition = -1
                blogDetailedAdapter.setDataList(responseBlogDetailed.body()?.blogs_list_data ?: emptyList())
                _binding?.recyBlogFrag?.scheduleLayoutAnimation()

                lastPage = responseBlogDetailed.body()?.last_page ?: 1
                // For example, a first load with last_page 1 makes currentPage equal lastPage, so
                // the adapter is told there are no more pages. With last_page 5 the flag stays
                // false.
                isLastPage = currentPage == lastPage
                blogDetailedAdapter.setIsLastPage(isLastPage)
            }
        } catch (e: Exception) {
            Log.i("main_frag_getBlog_exc", e.toString())
        }

        // The listener captures catId, so later pages come from the category of the latest
        // getBlogs call. It is installed even when the first request failed.
        blogDetailedAdapter.setOnLoadMoreListener(object : BlogAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // The counter is incremented before the check, so a call past the end leaves
                // currentPage above lastPage until a category tap resets it to 1.
                currentPage++
                if (currentPage > lastPage || isLastPage) return
                binding.progressHorTop.visibility = View.VISIBLE

                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        responseBlogDetailed = RetrofitInstance.api.getBlogs(catId, currentPage)
                        withContext(Dispatchers.Main) {
                            _binding?.progressHorTop?.visibility = View.GONE
                            blogDetailedAdapter.appendData(
                                responseBlogDetailed.body()?.blogs_list_data
                                    ?: emptyList()
                            )
                            // With lastPage 3, the second load-more fetches page 3 and marks the
                            // end, so the next call returns early.
                            if (currentPage == lastPage) {
                                isLastPage = true
                                blogDetailedAdapter.setIsLastPage(true)
                            } else {
                                blogDetailedAdapter.setIsLastPage(false)
                            }
                        }
                    } catch (e: Exception) {
                        // Only the spinner is reset here. currentPage keeps its advanced value, so
                        // the next load-more requests the page after it.
                        withContext(Dispatchers.Main) {
                            _binding?.progressHorTop?.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    private suspend fun getCats() {
        try {
            responseBlogCats = RetrofitInstance.api.getBlogCats()

            withContext(Dispatchers.Main) {
                // A null body leaves a list holding only the leading entry.
                val catsList = responseBlogCats.body() ?: emptyList()
                val extendedList = ArrayList<BlogCatsModel>()
                // leading "all" entry with id 0
                extendedList.add(BlogCatsModel(0, "همه"))
                extendedList.addAll(catsList)
                blogCatsAdapter.setDataList(extendedList)
            }

        } catch (e: Exception) {
            Log.i("main_frag_getCats_exc", e.toString())
        }
    }
}
