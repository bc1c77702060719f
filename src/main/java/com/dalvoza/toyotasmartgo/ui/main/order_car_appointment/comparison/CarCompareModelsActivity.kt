/*
 * Shows a searchable, filterable two-column grid of car models and returns the one the user picks
 * to the caller. Tapping a model asks the view model for its details, and the info observer turns
 * them into a CarCompareOption, sets it as the activity result and finishes. The search view keeps
 * a history list, filtered live by the typed text. The eight FilterItemView chips each open a
 * bottom sheet that matches their filter kind and write the choice back through setFiltered. The
 * chips are re-highlighted from filteredMap, so all screen state lives in the view model's
 * LiveData.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelListAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelSearchRecordAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.filter.CarSizeInputSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.filter.CheckListFilterSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.filter.RangeSliderSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelFilterType
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.FilterItemVo
import com.dalvoza.toyotasmartgo.ui.util.GridItemDecoration
import com.dalvoza.toyotasmartgo.ui.util.SafeCharacterInputFilter
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.FilterItemView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCarCompareModelsBinding

@AndroidEntryPoint
class CarCompareModelsActivity : Hilt_CarCompareModelsActivity<ActivityCarCompareModelsBinding>() {

    /**
     * Scoped to this activity and handed to the base class through getViewModel.
     */
    private val viewModel: CarCompareModelsViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding(): ActivityCarCompareModelsBinding {
        return ActivityCarCompareModelsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            clRoot.adjustEdgeToEdge()
            toolbar.toolbar.run {
                title = getString(R.string.home_car_model_compare)
                setNavigationIcon(R.drawable.ic_action_close)
                // The keyword is cleared in both branches; if the search view is collapsed, the
                // tap goes back, otherwise it only collapses the search view and stays on the
                // screen.
                setNavigationOnClickListener {
                    viewModel.clearKeyword()
                    if (toolbar.searchView.isIconified) {
                        onBackPressedDispatcher.onBackPressed()
                    } else {
                        toolbar.searchView.onActionViewCollapsed()
                    }
                }
            }

            toolbar.searchView.run {
                suggestionsAdapter = null
                // The visible-password variation combined with no-suggestions keeps the keyboard
                // from offering completions for the query.
                inputType =
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Both properties exist only from API 26, so older devices skip them; assigning
                // imeOptions replaces any IME flags set earlier.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imeOptions = EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
                    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                }
                // The filters go on the SearchView's inner EditText, found by its AppCompat id; if
                // that view is not found, the safe call leaves the input unfiltered, and the
                // length filter caps the query at 100 characters.
                findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.filters =
                    arrayOf(
                        SafeCharacterInputFilter(),
                        InputFilter.LengthFilter(100)
                    )
                setOnSearchClickListener {
                    toolbar.toolbar.setNavigationIcon(R.drawable.ic_action_close)
                    // 恢復上次搜尋的字串
                    setQuery(viewModel.keyword.value, false)
                }
                // The history list is visible only while the query field has focus, so clearing
                // focus on submit hides it.
                setOnQueryTextFocusChangeListener { _, hasFocus ->
                    rvSearchRecord.visibility = if (hasFocus) View.VISIBLE else View.GONE
                }
                // Returning true consumes the close event, so the default close handling is
                // skipped and only the text is emptied.
                setOnCloseListener {
                    binding?.toolbar?.searchView?.setQuery("", false)
                    return@setOnCloseListener true
                }
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Submitting stores the keyword in the view model and drops focus, which
                        // hides the history list through the focus listener.
                        viewModel.setKeyword(query.toString())
                        clearFocus()
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Every keystroke re-filters the history list with the new text instead of
                        // reading it back from the view.
                        setSearchRecord(newText)
                        return true
                    }
                })
            }

            firstList.run {
                adapter = carModelListAdapter
                // The span count here must match the spanCount given to GridItemDecoration below,
                // or the spacing is computed for the wrong column count.
                layoutManager = GridLayoutManager(this@CarCompareModelsActivity, 2)
                addItemDecoration(
                    GridItemDecoration(
                        spacingHorizontal = resources.getDimension(R.dimen.grid_marginHorizontal).toInt(),
                        spacingVertical = resources.getDimension(R.dimen.grid_marginVertical).toInt(),
                        top = resources.getDimension(R.dimen.grid_padding).toInt(),
                        end = resources.getDimension(R.dimen.grid_padding).toInt(),
                        bottom = resources.getDimension(R.dimen.grid_padding).toInt(),
                        start = resources.getDimension(R.dimen.grid_padding).toInt(),
                        spanCount = 2
                    )
                )
            }

            rvSearchRecord.adapter = carModelSearchRecordAdapter

            // Each chip is tagged with its type, and both the click dialog and the filteredMap
            // observer depend on that tag.
            fivModel.setFilters(CarModelFilterType.MODEL)
            fivBz.setFilters(CarModelFilterType.BZ)
            fivPurpose.setFilters(CarModelFilterType.PURPOSE)
            fivEngine.setFilters(CarModelFilterType.ENGINE)
            fivPrice.setFilters(CarModelFilterType.PRICE)
            fivSafety.setFilters(CarModelFilterType.SAFETY)
            fivPassengers.setFilters(CarModelFilterType.PASSENGERS)
            fivSize.setFilters(CarModelFilterType.SIZE)
        }

        viewModel.run {
            info.observe(this@CarCompareModelsActivity) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        // Each carModels value list is reduced to its non-null names, and a null
                        // list becomes empty, e.g. [X, null, model with null name] becomes ["X"].
                        putExtra(
                            ARG_CAR_OPTION,
                            CarCompareOption(
                                it?.carInfo?.name,
                                it?.carModels?.mapValues { entry ->
                                    entry.value?.mapNotNull { model -> model?.name }.orEmpty()
                                },
                                it?.carInfo?.image,
                                it?.carInfo?.no
                            )
                        )
                    }
                )
                finish()
            }
            record.observe(this@CarCompareModelsActivity) {
                // Called with no argument, so a history update is filtered by whatever text is
                // currently in the search view.
                setSearchRecord()
            }
            carModelList.observe(this@CarCompareModelsActivity) {
                carModelListAdapter.submitList(it)
                // A non-null empty list shows firstGroup, a null list shows secondGroup, and a
                // list with items hides both.
                binding?.firstGroup?.visibility =
                    if (it != null && it.isEmpty()) View.VISIBLE else View.GONE
                binding?.secondGroup?.visibility = if (it == null) View.VISIBLE else View.GONE
            }
            filteredMap.observe(this@CarCompareModelsActivity) {
                binding?.run {
                    arrayOf(
                        fivModel,
                        fivBz,
                        fivPurpose,
                        fivEngine,
                        fivPrice,
                        fivSafety,
                        fivPassengers,
                        fivSize
                    ).forEach { filterItem ->
                        val isFilter = it[filterItem.tag] != null
                        // A chip is highlighted exactly when filteredMap has an entry under the
                        // type stored in its tag.
                        filterItem.setFilter(isFilter)
                    }
                }
            }
        }
    }

    /**
     * The click handler passes the tapped model's no to getCarModelInfo; the screen closes only
     * through the info observer in initView.
     */
    private val carModelListAdapter: CarModelListAdapter by lazy {
        CarModelListAdapter {
            viewModel.getCarModelInfo(it?.no)
        }
    }

    private val carModelSearchRecordAdapter: CarModelSearchRecordAdapter by lazy {
        CarModelSearchRecordAdapter {
            // Passing true submits the chosen entry, so it goes through onQueryTextSubmit like
            // typed text.
            binding?.toolbar?.searchView?.setQuery(it, true)
        }
    }

    // Without a keyword, the text currently in the search view is used
    private fun setSearchRecord(keyword: String? = null) {
        // A null history submits an empty list. A null or blank query gives the first 10 entries;
        // otherwise only entries containing the query, ignoring case, are kept, capped at 10. For
        // example, history [Camry, Corolla, RAV4] with query "co" yields [Corolla].
        viewModel.record.value?.toMutableList()?.let { list ->
            val query = keyword ?: binding?.toolbar?.searchView?.query?.toString()
            val resultList = query?.takeIf {
                query.isNotBlank()
            }?.let {
                list.filter { value ->
                    value.lowercase().contains(query.lowercase())
                }.let { filtered -> filtered.subList(0, minOf(filtered.size, 10)) }
            } ?: list.subList(0, minOf(list.size, 10))
            carModelSearchRecordAdapter.submitList(resultList)
        } ?: carModelSearchRecordAdapter.submitList(emptyList())
    }

    // 區分過濾類型
    private fun FilterItemView.setFilters(type: CarModelFilterType) {
        // The tag keys the filteredMap lookup in the filteredMap observer, so it must be the same
        // type passed to showFilterDialog.
        tag = type
        setOnClickListener { showFilterDialog(type) }
    }

    private fun showFilterDialog(type: CarModelFilterType) {
        // filterMap holds the available options for a type and filteredMap holds the current
        // selection; the selection is cast with as?, so a mismatched kind opens the sheet with no
        // preselection.
        val item = viewModel.filterMap.value?.get(type)
        val filteredItem = viewModel.filteredMap.value?.get(type)
        // The sheet is picked by the runtime kind of the option item, and each callback saves the
        // result under the same type. A null or unknown item opens nothing. PASSENGERS gets step
        // 1, the seat unit and overlapping thumbs; other sliders get no step and the sale unit.
        when (item) {
            is FilterItemVo.CheckItemVo -> showDialog(
                CheckListFilterSheetDialogFragment.newInstance(
                    label = getString(type.sheetTitleResId),
                    data = item,
                    filteredData = filteredItem as? FilterItemVo.CheckItemVo
                ) { viewModel.setFiltered(type, it) }
            )
            is FilterItemVo.SlideItemVo -> showDialog(
                RangeSliderSheetDialogFragment.newInstance(
                    label = getString(type.sheetTitleResId),
                    stepSize = if (type == CarModelFilterType.PASSENGERS) 1 else null,
                    unit = if (type == CarModelFilterType.PASSENGERS) getString(R.string.car_model_seat) else getString(
                        R.string.car_model_sale
                    ),
                    canOverlap = type == CarModelFilterType.PASSENGERS,
                    data = item,
                    filteredData = filteredItem as? FilterItemVo.SlideItemVo
                ) { viewModel.setFiltered(type, it) }
            )
            is FilterItemVo.InputItemVo -> showDialog(
                CarSizeInputSheetDialogFragment.newInstance(
                    label = getString(type.sheetTitleResId),
                    filteredData = filteredItem as? FilterItemVo.InputItemVo
                ) { viewModel.setFiltered(type, it) }
            )
            else -> {}
        }
    }

    companion object {

        /**
         * Result extra key under which the chosen CarCompareOption is returned.
         */
        const val ARG_CAR_OPTION = "arg_car_option"

        /**
         * Launches the screen with no way to receive its result.
         */
        fun start(context: Context) =
            context.startActivity(Intent(context, CarCompareModelsActivity::class.java))

        /**
         * Only builds the intent, for callers that launch it themselves and read ARG_CAR_OPTION
         * from the result.
         */
        fun createIntent(context: Context) = Intent(context, CarCompareModelsActivity::class.java)
    }
}
