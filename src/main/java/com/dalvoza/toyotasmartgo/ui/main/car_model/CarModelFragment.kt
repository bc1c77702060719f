/*
 * Shows a two-column grid of car models with a search bar, a list of past keywords and eight
 * filter views that open bottom-sheet dialogs. The screen has three modes: match, plain browsing
 * and favorite picking, chosen by the isMatchCar and isFavoriteCar values. Data flows from the
 * screen view model's LiveData (record, carModelList, filteredMap) into the two adapters and the
 * filter views. User input flows back through setKeyword, setFiltered, selectCar and analytics
 * calls to sendEventLog. initView works only through the binding built by initViewBinding, and
 * observing the activity view model starts only after a CarModelInitDone event.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model

import compat.Api26ViewCompat
import app.ui.binding.CarModelBinding
import app.ui.binding.SearchToolbarBinding
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelEntity
import com.dalvoza.toyotasmartgo.ui.base.BaseFragment
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel
import com.dalvoza.toyotasmartgo.ui.main.car_model.filter.CarSizeInputSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.filter.CheckListFilterSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.filter.RangeSliderSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelFilterType
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.FilterItemVo
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListViewModel
import com.dalvoza.toyotasmartgo.ui.util.GridItemDecoration
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.SafeCharacterInputFilter
import com.dalvoza.toyotasmartgo.ui.util.custom_view.FilterItemView
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import kotlin.collections.emptyList
import kotlin.math.min

@AndroidEntryPoint
class CarModelFragment : Hilt_CarModelFragment<CarModelBinding>() {

    /**
     * Screen-scoped state that the rest of the class reads: the mode flags, keyword, record,
     * carModelList, filterMap (options offered per filter) and filteredMap (confirmed filters).
     */
    private val viewModel: CarModelViewModel by viewModels()
    /**
     * Shared with the host activity; its filterSpecifiedCarModel is forwarded to filterCarModel
     * once observation starts in observeActivityViewModels.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Activity-scoped, so in favorite mode a tapped car's number is handed to this shared view
     * model instead of opening the info screen.
     */
    private val favoriteActivityViewModel: CarFavoriteListViewModel by activityViewModels()

    /**
     * Tapping a past keyword writes it into the search view with submit set to true, so it goes
     * through onQueryTextSubmit exactly like typed input, logging the event and setting the
     * keyword.
     */
    private val carModelSearchRecordAdapter: CarModelSearchRecordAdapter by lazy {
        CarModelSearchRecordAdapter { data ->
            (binding?.includeToolbar?.searchView as? SearchView)?.setQuery(data, true)
        }
    }

    /**
     * In favorite mode a tap only passes the car number to selectCar, and a null car passes null.
     * Otherwise a non-null car logs an info event and then opens the detail activity, while a null
     * car does nothing.
     */
    private val carModelListAdapter: CarModelListAdapter by lazy {
        CarModelListAdapter { carModelEntity ->
            if (viewModel.isFavoriteCar.value == true)
                favoriteActivityViewModel.selectCar(carModelEntity?.no)
            else
                carModelEntity?.let {
                    sendCarInfoEvent(it)
                    CarModelInfoActivity.start(requireContext(), it.no)
                }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun bindFragmentListener(context: Context) {
        /* Empty */
    }

    /**
     * Inflates the layout and looks up each required child by id in a fixed order. The first
     * lookup that fails stops the search, and that id's resource name goes into the thrown
     * exception. Some children are only checked for presence and are not passed to
     * CarModelBinding.
     */
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CarModelBinding? {
        val view = inflater.inflate(2131493037, container, false)
        // Id of the required child view being looked up, reported when it is missing
        var missingId = 2131296341
        // Inside run, a failed lookup leaves the block through return@run and reaches the throw
        // below, while a full match returns the binding from the whole function.
        run {
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val includeToolbar = SearchToolbarBinding.bind(toolbarView)
            // missingId is updated before every lookup, so after a failure it always holds the id
            // that was not found.
            missingId = 2131296403
            val btnMatchBeginner = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@run
            // The inflated root itself is the constraint layout; a different root type would throw
            // ClassCastException here rather than the missing-view exception.
            val clRoot = view as ConstraintLayout
            missingId = 2131296576
            val fivBz = ViewBindings.findChildViewById<View>(view, missingId) as FilterItemView? ?: return@run
            missingId = 2131296577
            val fivEngine = ViewBindings.findChildViewById<View>(view, missingId) as FilterItemView? ?: return@run
            missingId = 2131296579
            val fivModel = ViewBindings.findChildViewById<View>(view, missingId) as FilterItemView? ?: return@run
            missingId = 2131296580
            val fivPassengers = ViewBindings.findChildViewById<View>(view, missingId) as FilterItemView? ?: return@run
            missingId = 2131296581
            val fivPrice = ViewBindings.findChildViewById<View>(view, missingId) as FilterItemView? ?: return@run
            missingId = 2131296582
            val fivPurpose = ViewBindings.findChildViewById<View>(view, missingId) as FilterItemView? ?: return@run
            missingId = 2131296583
            val fivSafety = ViewBindings.findChildViewById<View>(view, missingId) as FilterItemView? ?: return@run
            missingId = 2131296584
            val fivSize = ViewBindings.findChildViewById<View>(view, missingId) as FilterItemView? ?: return@run
            missingId = 2131296600
            val groupEmpty = ViewBindings.findChildViewById<View>(view, missingId) as Group? ?: return@run
            missingId = 2131296601
            val groupCarModel = ViewBindings.findChildViewById<View>(view, missingId) as Group? ?: return@run
            missingId = 2131296661
            // Presence check only; the found view is discarded, so removing it from the layout
            // still makes inflation fail.
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = 2131296662
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = 2131296772
            val llNewbieBuyer = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = 2131296888
            ViewBindings.findChildViewById<View>(view, missingId) as HorizontalScrollView? ?: return@run
            missingId = 2131296970
            val rvCarModel = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView? ?: return@run
            missingId = 2131296985
            val rvSearchRecord = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView? ?: return@run
            missingId = 2131297245
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131297246
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131297247
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131297248
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131297298
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131297402
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // clRoot fills both the root slot and the fourth parameter, because the layout's root
            // view is also the one stored as the root constraint layout.
            return CarModelBinding(
                clRoot,
                includeToolbar,
                btnMatchBeginner,
                clRoot,
                fivBz,
                fivEngine,
                fivModel,
                fivPassengers,
                fivPrice,
                fivPurpose,
                fivSafety,
                fivSize,
                groupEmpty,
                groupCarModel,
                llNewbieBuyer,
                rvCarModel,
                rvSearchRecord
            )
        }
        // Reached only when a lookup above failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Configures the toolbar for the current mode, then the search view, the grid, the keyword
     * list and the filter views. After that it registers observers that keep the list, empty state
     * and filter marks in sync with the view model.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { fragmentBinding ->

            fragmentBinding.clRoot.adjustEdgeToEdge()

            val toolbar = fragmentBinding.includeToolbar.toolbar
            // Match mode shows its own title, a back arrow and the newbie-buyer row. Other modes
            // use the car-model title, show the arrow only in favorite mode and hide that row.
            if (viewModel.isMatchCar.value == true) {
                toolbar.title = getString(R.string.match_car_title)
                toolbar.setNavigationIcon(R.drawable.ic_outline_arrow_back_32)
                fragmentBinding.llNewbieBuyer.visibility = View.VISIBLE
            } else {
                toolbar.title = getString(R.string.car_modeling)
                toolbar.navigationIcon =
                    if (viewModel.isFavoriteCar.value == true) toolbar.context.getDrawable(R.drawable.ic_outline_arrow_back_32) else null
                fragmentBinding.llNewbieBuyer.visibility = View.GONE
            }
            // The keyword is cleared on every tap. With the search view collapsed, the tap leaves
            // the screen: a back press in favorite mode, otherwise the activity finishes. With it
            // expanded, it collapses the search view, and the arrow is removed only when
            // isMatchCar is exactly false, so a null value keeps it.
            toolbar.setNavigationOnClickListener {
                viewModel.clearKeyword()
                if ((fragmentBinding.includeToolbar.searchView as SearchView).isIconified) {
                    if (viewModel.isFavoriteCar.value == true) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    } else
                        activity?.finish()
                } else {
                    (fragmentBinding.includeToolbar.searchView as SearchView).onActionViewCollapsed()
                    if (viewModel.isMatchCar.value == false) {
                        fragmentBinding.includeToolbar.toolbar.navigationIcon = null
                    }
                }
            }

            (fragmentBinding.includeToolbar.searchView as SearchView).apply {


                // Disables the suggestion dropdown. The visible-password variation combined with
                // the no-suggestions flag keeps keyboards from offering predictions for the query.
                suggestionsAdapter = null
                inputType =
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // IME_FLAG_NO_PERSONALIZED_LEARNING exists from API 26, so it is set only on those
                // versions; it asks the keyboard not to learn from what is typed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imeOptions = EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
                    Api26ViewCompat.configure(this)
                }
                // search_src_text is the SearchView's inner EditText. Its filters run in order,
                // first SafeCharacterInputFilter and then a 100-character cap, and they are
                // skipped if the field is not found.
                val searchText = findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                searchText?.filters = arrayOf(
                    SafeCharacterInputFilter(),
                    InputFilter.LengthFilter(100)
                )
                // On expanding, shows the back arrow and restores the last stored keyword without
                // submitting it again.
                setOnSearchClickListener {
                    fragmentBinding.includeToolbar.toolbar.setNavigationIcon(R.drawable.ic_outline_arrow_back_32)
                    setQuery(viewModel.keyword.value, false)

                }
                // The keyword list is visible only while the query field has focus, so the
                // clearFocus call on submit also hides it.
                setOnQueryTextFocusChangeListener { _, hasFocus ->
                    fragmentBinding.rvSearchRecord.visibility = if (hasFocus) View.VISIBLE else View.GONE
                }
                // Clears the text without submitting. Returning true tells SearchView the close
                // was handled, so its default clear-and-collapse does not run.
                setOnCloseListener {
                    (binding?.includeToolbar?.searchView as? SearchView)?.setQuery("", false)
                    true
                }

                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Logs the query and stores it as the keyword, then drops focus so the
                    // keyboard and the keyword list go away.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        sendKeywordEvent(query)
                        viewModel.setKeyword(query.toString())
                        clearFocus()
                        return true
                    }

                    // Every keystroke re-filters the stored keywords against the new text.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        setSearchRecord(newText)
                        return true
                    }

                })
            }
            // Two columns, matching the span count of 2 given to the decoration; spacing comes
            // from dimension resources truncated to whole pixels.
            fragmentBinding.rvCarModel.apply {

                adapter = carModelListAdapter
                layoutManager = GridLayoutManager(requireContext(), 2)

                val horizontal = resources.getDimension(R.dimen.dimen_10dp).toInt()
                val verticalLarge = resources.getDimension(R.dimen.dimen_12dp).toInt()
                val verticalSmall = resources.getDimension(R.dimen.dimen_9dp).toInt()
                addItemDecoration(
                    GridItemDecoration(
                        horizontal,
                        verticalLarge,
                        verticalSmall,
                        verticalSmall,
                        verticalSmall,
                        verticalSmall,
                        2
                    )
                )


            }

            fragmentBinding.rvSearchRecord.adapter = carModelSearchRecordAdapter

            // Each filter view is tagged with its type here, and the filteredMap observer reads
            // that tag back to decide its state.
            with(fragmentBinding) {

                setFilters(fivModel, CarModelFilterType.MODEL)
                setFilters(fivBz, CarModelFilterType.BZ)
                setFilters(fivPurpose, CarModelFilterType.PURPOSE)
                setFilters(fivEngine, CarModelFilterType.ENGINE)
                setFilters(fivPrice, CarModelFilterType.PRICE)
                setFilters(fivSafety, CarModelFilterType.SAFETY)
                setFilters(fivPassengers, CarModelFilterType.PASSENGERS)
                setFilters(fivSize, CarModelFilterType.SIZE)

                // Logs the tap first, then opens the beginner page in the web view activity with a
                // title and URL from string resources.
                btnMatchBeginner.setOnClickListener {
                    with(requireContext()) {
                        viewModel.sendEventLog(this, FaEvent.Car.MatchBeginner)
                        WebviewActivity.start(
                            this,
                            getString(R.string.match_car_beginner_title),
                            getString(R.string.match_car_beginner_url),
                        )
                    }
                }
            }


        }
        // When stored keywords change, the list is rebuilt using the query text currently in the
        // search view.
        viewModel.record.observe(viewLifecycleOwner) {
            setSearchRecord()
        }
        // A null list hides both groups. An empty list shows the empty group and the car group. A
        // non-empty list shows only the car group.
        viewModel.carModelList.observe(viewLifecycleOwner) {
            carModelListAdapter.submitList(it)
            binding?.groupEmpty?.visibility = if (it?.isEmpty() == true) View.VISIBLE else View.GONE
            binding?.groupCarModel?.visibility = if (it != null) View.VISIBLE else View.GONE
        }

        // A filter view is marked filtered when filteredMap holds a non-null entry for its tagged
        // type; a null map clears all eight.
        viewModel.filteredMap.observe(viewLifecycleOwner) { map ->
            binding?.apply {
                arrayOf(fivModel, fivBz, fivPurpose, fivEngine, fivPrice, fivSafety, fivPassengers, fivSize).forEach {
                    val isFiltered = map?.get(it.tag as? CarModelFilterType) != null
                    it.setFilter(isFiltered)
                }
            }
        }

    }

    /**
     * Base handling runs first; CarModelInitDone then starts observing the activity view model,
     * and other events are ignored here.
     */
    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)
        when (event) {
            is CarModelViewEvent.CarModelInitDone -> {
                observeActivityViewModels()
            }

            else -> {}
        }
    }

    /**
     * Adds an observer each time it runs, which is once per CarModelInitDone event; each model
     * name received is forwarded to filterCarModel.
     */
    private fun observeActivityViewModels() {
        activityViewModel.filterSpecifiedCarModel.observe(viewLifecycleOwner) { carModelName ->
            viewModel.filterCarModel(carModelName)
        }
    }

    /**
     * Nothing is logged while isMatchCar is still null. The price range is logged as min-max, so
     * min 80 and max 120 give "80-120", and a missing price gives "null-null".
     */
    private fun sendCarInfoEvent(entity: CarModelEntity) {
        val matchCar = viewModel.isMatchCar.value ?: return
        val typeEvent =
            if (matchCar) FaEvent.Car.TypeEvent.Match_CarInfo else FaEvent.Car.TypeEvent.CarType_CarInfo
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Car.CarInfo(
                typeEvent,
                FaEvent.Car.CarInfo.Param(
                    entity.name,
                    "",
                    "${entity.price?.min}-${entity.price?.max}"
                )
            )
        )
    }

    /**
     * Same mode gate as the other events; the raw query, possibly null, goes into the text
     * parameter.
     */
    private fun sendKeywordEvent(query: String?) {
        val matchCar = viewModel.isMatchCar.value ?: return
        val typeEvent =
            if (matchCar) FaEvent.Car.TypeEvent.Match_SearchBar else FaEvent.Car.TypeEvent.CarType_SearchBar
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Car.SearchBar(typeEvent, FaEvent.Car.TextItemParam(query))
        )
    }

    /**
     * Sends one analytics event for a confirmed filter, grouped by the value kind. Checklist types
     * send the selected texts, slider types send min and max as strings, and size sends labelled
     * dimensions. Safety always uses the CarType_Safety type whatever the mode, and other types
     * send nothing.
     */
    private fun sentEvent(type: CarModelFilterType, vo: FilterItemVo?) {
        val matchCar = viewModel.isMatchCar.value ?: return
        when (type) {
            CarModelFilterType.MODEL,
            CarModelFilterType.BZ,
            CarModelFilterType.ENGINE,
            CarModelFilterType.PURPOSE,
            CarModelFilterType.SAFETY -> {
                val typeEvent = when (type) {
                    CarModelFilterType.MODEL ->
                        if (matchCar) FaEvent.Car.TypeEvent.Match_CarType else FaEvent.Car.TypeEvent.CarType_CarType

                    CarModelFilterType.BZ ->
                        if (matchCar) FaEvent.Car.TypeEvent.Match_bZ else FaEvent.Car.TypeEvent.CarType_bZ

                    CarModelFilterType.ENGINE ->
                        if (matchCar) FaEvent.Car.TypeEvent.Match_EngineType else FaEvent.Car.TypeEvent.CarType_EngineType

                    CarModelFilterType.PURPOSE ->
                        if (matchCar) FaEvent.Car.TypeEvent.Match_Purpose else FaEvent.Car.TypeEvent.CarType_Purpose

                    else ->
                        FaEvent.Car.TypeEvent.CarType_Safety
                }
                // Items with null text become empty strings; a value that is not a CheckItemVo
                // gives a null list.
                val data =
                    (vo as? FilterItemVo.CheckItemVo)?.list?.map { it.text.orEmpty() }

                val car = when (type) {
                    CarModelFilterType.MODEL -> FaEvent.Car.CarType(
                        typeEvent,
                        FaEvent.Car.CheckItemParam(data)
                    )

                    CarModelFilterType.BZ -> FaEvent.Car.BZ(
                        typeEvent,
                        FaEvent.Car.CheckItemParam(data)
                    )

                    CarModelFilterType.ENGINE -> FaEvent.Car.EngineType(
                        typeEvent,
                        FaEvent.Car.CheckItemParam(data)
                    )

                    CarModelFilterType.PURPOSE -> FaEvent.Car.Purpose(
                        typeEvent,
                        FaEvent.Car.CheckItemParam(data)
                    )

                    else -> FaEvent.Car.Safety(typeEvent, FaEvent.Car.CheckItemParam(data))
                }

                viewModel.sendEventLog(requireContext(), car)
            }

            CarModelFilterType.PRICE,
            CarModelFilterType.PASSENGERS -> {
                val typeEvent = when (type) {
                    CarModelFilterType.PRICE ->
                        if (matchCar) FaEvent.Car.TypeEvent.Match_Price else FaEvent.Car.TypeEvent.CarType_Price

                    else ->
                        if (matchCar) FaEvent.Car.TypeEvent.Match_NumbersOfPassengers else FaEvent.Car.TypeEvent.CarType_NumbersOfPassengers
                }

                val slideItem = vo as? FilterItemVo.SlideItemVo
                // For example, min 2 and max 7 give ("2", "7"); a value that is not a SlideItemVo
                // gives ("null", "null").
                val data = "${slideItem?.min}" to "${slideItem?.max}"

                val car = when (type) {
                    CarModelFilterType.PRICE ->
                        FaEvent.Car.Price(typeEvent, FaEvent.Car.SlideParam(data))

                    else ->
                        FaEvent.Car.Passengers(typeEvent, FaEvent.Car.SlideParam(data))
                }
                viewModel.sendEventLog(requireContext(), car)
            }

            CarModelFilterType.SIZE -> {
                val typeEvent =
                    if (matchCar) FaEvent.Car.TypeEvent.Match_Size else FaEvent.Car.TypeEvent.CarType_Size
                val inputItem = vo as? FilterItemVo.InputItemVo
                // For example, length 4500 gives "Length4500". A missing dimension is left out, in
                // the order length, width, height.
                val length = inputItem?.length?.let { "Length${it}" }
                val width = inputItem?.width?.let { "Width${it}" }
                val height = inputItem?.height?.let { "Height${it}" }
                val data = listOfNotNull(length, width, height)
                viewModel.sendEventLog(
                    requireContext(),
                    FaEvent.Car.Size(typeEvent, FaEvent.Car.InputParam(data))
                )
            }

            else -> {
            }
        }
    }

    /**
     * The tag set here is how the filteredMap observer maps each view back to its filter type.
     */
    private fun setFilters(it: FilterItemView, type: CarModelFilterType) {
        it.tag = type
        it.setOnClickListener {
            showFilterDialog(type)
        }
    }

    /**
     * Copies the stored keywords and filters them case-insensitively by the given keyword, or by
     * the current query when none is given. A blank or null key keeps the full list. For example,
     * records Camry, Corolla and RAV4 with key "co" leave only Corolla. Null records give an empty
     * list.
     */
    private fun setSearchRecord(keyword: String? = null) {
        val nowList = viewModel.record.value?.let { ArrayList(it) }
        val search = (binding?.includeToolbar?.searchView as? SearchView)?.query?.toString()
        val newList = (keyword ?: search)?.takeIf {
            it.isNotBlank()
        }?.let { key ->
            nowList?.filter { it.lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) }
        } ?: nowList

        // Keeps at most the first 10; min lets a shorter list pass whole.
        val list = newList?.subList(0, min(newList.size, 10))

        carModelSearchRecordAdapter.submitList(list ?: emptyList())
    }

    /**
     * Picks the dialog by the kind of value filterMap holds for the type, and passes the
     * filteredMap entry as the previously confirmed choice. When there is no filterMap entry or
     * the kind is unknown, no dialog is shown. Confirming logs the event first, then stores the
     * value with setFiltered.
     */
    private fun showFilterDialog(type: CarModelFilterType) {
        val dialog =
            viewModel.filterMap.value?.get(type)?.let { currentSelection ->
                val permanentSelection = viewModel.filteredMap.value?.get(type)
                when (currentSelection) {
                    is FilterItemVo.CheckItemVo -> {
                        CheckListFilterSheetDialogFragment.newInstance(
                            getString(type.sheetTitleResId),
                            currentSelection,
                            permanentSelection as? FilterItemVo.CheckItemVo,
                            onConfirmed = {
                                sentEvent(type, it)
                                viewModel.setFiltered(type, it)
                            }
                        )
                    }

                    is FilterItemVo.SlideItemVo -> {
                        // Only the passenger slider receives 1 and the passenger unit title; the
                        // price slider receives null and the price unit title.
                        val passenger = type == CarModelFilterType.PASSENGERS

                        RangeSliderSheetDialogFragment.newInstance(
                            getString(type.sheetTitleResId),
                            if (passenger) 1 else null,
                            if (passenger) getString(R.string.filter_passenger_unit_title) else getString(
                                R.string.filter_price_unit_title
                            ),
                            passenger,
                            currentSelection,
                            permanentSelection as? FilterItemVo.SlideItemVo,
                            onConfirmed = {
                                sentEvent(type, it)
                                viewModel.setFiltered(type, it)
                            }
                        )
                    }

                    is FilterItemVo.InputItemVo -> {
                        // Unlike the other two dialogs, the size dialog gets only the confirmed
                        // value, not the filterMap entry.
                        CarSizeInputSheetDialogFragment.newInstance(
                            getString(type.sheetTitleResId),
                            permanentSelection as? FilterItemVo.InputItemVo,
                            onConfirmed = {
                                sentEvent(type, it)
                                viewModel.setFiltered(type, it)
                            }
                        )
                    }

                    else -> {
                        null
                    }
                }
            } ?: return

        showDialog(dialog)
    }

    companion object {
        val ARG_IS_MATCH_CAR = "is_match_car"
        val ARG_IS_FAVORITE_CAR = "is_favorite_car"

        /**
         * isSelectable is stored under ARG_IS_MATCH_CAR and isVisibleFav under
         * ARG_IS_FAVORITE_CAR; the favorite flag defaults to false.
         */
        @JvmStatic
        fun newInstance(isSelectable: Boolean, isVisibleFav: Boolean = false): CarModelFragment {
            return CarModelFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_MATCH_CAR, isSelectable)
                    putBoolean(ARG_IS_FAVORITE_CAR, isVisibleFav)
                }
            }
        }
    }
}
