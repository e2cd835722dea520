/*
 * Lets the user pick a city column from a grid, with the device's located city shown on top as a
 * shortcut. initData fills the top area from the stored city name or starts a location request
 * behind a permission check. It then gets the column tree from mCache, under a key chosen by
 * clickFrom, or from ColumnPresenter2, whose JSON arrives in getSunColumnsX. Both initColumnData
 * and getSunColumnsX flatten the tree into dataList, one map per header or child row, shared with
 * LocationAdapter, and mark one child as selected. A tap on a row or on the located city stores
 * the chosen ID in mCache, posts a sticky RefreshColumnEvent and finishes the activity, while the
 * shared flags locationState and locSelectState decide the status text in location_top_tv3.
 */
package com.galvovex.diyijiaoyu.home.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.galvovex.diyijiaoyu.R
import com.galvovex.diyijiaoyu.ReaderApplication
import com.galvovex.diyijiaoyu.ThemeData
import com.galvovex.diyijiaoyu.base.BaseActivity
import com.galvovex.diyijiaoyu.base.PermissionActivity
import com.galvovex.diyijiaoyu.common.AppEvents
import com.galvovex.diyijiaoyu.home.presenter.ColumnPresenter2
import com.galvovex.diyijiaoyu.home.view.ColumnView
import com.galvovex.diyijiaoyu.home.ui.adapter.LocationAdapter
import com.galvovex.diyijiaoyu.util.LocationUtil
import com.galvovex.diyijiaoyu.util.StringUtils
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse
import com.galvovex.diyijiaoyu.widget.TypefaceTextView
import com.galvovex.diyijiaoyuCommon.util.AppLogger
import org.greenrobot.eventbus.EventBus

/**
 * Implements ColumnView so the ColumnPresenter2 built with this can report back to it, and
 * LocationAdapter.ColumnItemClickListener so row taps arrive in OnLocationItemClick.
 */
class LocationActivityK : BaseActivity(), View.OnClickListener, ColumnView,
    LocationAdapter.ColumnItemClickListener {
    /**
     * Column ID from the "selectID" argument. The child row with this ID starts selected; it stays
     * 0 when the argument is absent. A tap on the located city sets it to that city's row.
     */
    var selectID: Int = 0
    /**
     * Set once a child row matching the wanted ID has been marked selected, while building rows or
     * on a tap, and it is never set back to false. A header built while it is still false gets
     * state "1", later headers "0", and once it is true the fallback that selects the first child
     * is skipped.
     */
    var startSelected = false
    /**
     * Guards the fallback so that only the first child row in dataList gets selected when nothing
     * matched selectID; every path that sets startSelected sets this too.
     */
    var firstSelected = false
    /**
     * Created only when the column tree must be fetched, that is when no matching cache entry
     * exists or the cached tree has no sections; loadSubColumns(cid) is its only use here.
     */
    var locPreImlK: ColumnPresenter2? = null
    /**
     * Built over dataList; the click handlers change row states in place and then call
     * notifyDataSetChanged.
     */
    var adapter: LocationAdapter? = null
    /**
     * True once any child row's name is found inside locationName by substring search. Together
     * with locSelectState it picks the tv3 text: both true gives map_city_selected, this flag
     * alone gives empty text, and anything else gives map_city_unselect.
     */
    var locationState: Boolean = false
    /**
     * True when the selected child is a row whose name occurs in locationName. Every city-matching
     * row overwrites it in turn, so the last such row decides.
     */
    var locSelectState: Boolean = false
    /**
     * Records whether initData found a stored city name at start (true) or had to begin a location
     * search (false).
     */
    var isLocStartState: Boolean = false
    /**
     * Taken from the "isHomeLocationColumn" argument; false when the key is absent.
     */
    var isHomeLocationColumn: Boolean = false
    /**
     * Status bar color from initViews: the grey resource when themeGray is 1, the parsed
     * themeColor string when it is 0, the theme_color resource for any other value.
     */
    var themeColor = 0
    /**
     * Set in init from the application context, which must implement ThemeData or the cast throws
     * while the activity is being constructed.
     */
    var themeData: ThemeData
    /**
     * Parent column ID, read from the "cid" argument with toString, so an absent key becomes the
     * text "null". It is passed to loadSubColumns and parsed with toInt for ColumnTitleEvent.
     */
    var cid = ""
    /**
     * Scratch result of the span lookup: 4 makes a row fill a whole line of the four-span grid, 1
     * gives it a single cell.
     */
    var gridsize = 1
    /**
     * "bottom_tab" or "top_tab" picks the cache keys read in initData and written on selection,
     * and only "bottom_tab" also posts ColumnTitleEvent. Any other value skips the cache in both
     * directions.
     */
    var clickFrom = ""
    /**
     * Bean of the currently selected child row; its style and image URL go into the
     * RefreshColumnEvent posted from OnLocationItemClick.
     */
    var selectColumn = ColumnClassifyResponse.ColumnBean()
    /**
     * Column tree: getColumn() is the parent, getColumns() its sections, and each section's
     * getColumns() its child columns.
     */
    var columnsResponse = ColumnClassifyResponse()
    /**
     * Flat grid rows, each a map whose keys are type, columnName, columnID, state, style and img,
     * all held as text. Type "0" is a section header, "1" a selectable child, and state "1" marks
     * the selection. Headers built in getSunColumnsX get no style key.
     */
    var dataList = ArrayList<HashMap<String, String>>()
    /**
     * Beans of the child rows in dataList, in the same order, used to turn a row's columnID text
     * back into a bean for selectColumn.
     */
    var dataColList = ArrayList<ColumnClassifyResponse.ColumnBean>()
    var locationName = ""
    /**
     * Looked up lazily on first use, after the layout is set; initColumnData, getSunColumnsX,
     * OnLocationItemClick and onClick use these, while initData and initLocation call findViewById
     * each time.
     */
    private val location_top_tv1 by lazy { findViewById<TypefaceTextView>(R.id.location_top_tv1) }
    private val location_top_tv2 by lazy { findViewById<TypefaceTextView>(R.id.location_top_tv2) }
    private val location_top_tv3 by lazy { findViewById<TypefaceTextView>(R.id.location_top_tv3) }
    private val location_top_pb by lazy { findViewById<ProgressBar>(R.id.location_top_pb) }

    init {
        this.themeData = ReaderApplication.applicationContext as ThemeData
    }

    override fun getActivityTitle(): String {
        return resources.getString(R.string.map_change_city_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_location
    }

    /**
     * Colors the status bar only on API 21 and above; on older versions the window is left alone
     * and themeColor stays 0.
     */
    override fun initViews() {
        setSwipeBackEnable(false)
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            // Adding and then clearing FLAG_TRANSLUCENT_STATUS leaves it cleared;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Color.parseColor throws IllegalArgumentException when the themeColor text is not a
            // color it can parse.
            if (themeData.themeGray == 1) {
                themeColor = resources.getColor(R.color.one_key_grey)
            } else if (themeData.themeGray == 0) {
                themeColor = Color.parseColor(themeData.themeColor)
            } else {
                themeColor = resources.getColor(R.color.theme_color)
            }
            window.statusBarColor = themeColor
        }
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    /**
     * Fills the top city area, loads the column rows, then attaches the adapter and click
     * listeners. With a cache hit, initColumnData runs before the adapter exists, filling dataList
     * and setting the layout manager ahead of it.
     */
    override fun initData() {
        val location2 = findViewById<View>(R.id.location_top_tv3) as TypefaceTextView
        // themeColor is only assigned in initViews on API 21 and above. Otherwise it is still
        // 0, which is a transparent color.
        location2.setTextColor(themeColor)

        //已有定位城市则直接显示，否则检查定位权限
        if (!StringUtils.isBlank(LocationUtil.getLocCityName())) {
            locationName = LocationUtil.getLocCityName()
            val location1 = findViewById<View>(R.id.location_top_tv1) as TypefaceTextView
            location1.setText(locationName)

            val locationT2 = findViewById<View>(R.id.location_top_tv2) as TypefaceTextView
            locationT2.visibility = View.VISIBLE

            val locationT3 = findViewById<View>(R.id.location_top_tv3) as TypefaceTextView
            locationT3.visibility = View.VISIBLE

            isLocStartState = true
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val checkSelfPermission = this.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                val checkSelfPermission1 = this.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                // The negated test !(fineDenied && coarseDenied) equals fineGranted ||
                // coarseGranted, so either location permission is enough here.
                if (!(checkSelfPermission != PackageManager.PERMISSION_GRANTED && checkSelfPermission1 != PackageManager.PERMISSION_GRANTED)) {
                    if (!StringUtils.isBlank(LocationUtil.getLocCityName())) {
                        locationName = LocationUtil.getLocCityName()
                        val location1 = findViewById<View>(R.id.location_top_tv1) as TypefaceTextView
                        location1.setText(locationName)

                        val locationT2 = findViewById<View>(R.id.location_top_tv2) as TypefaceTextView
                        locationT2.visibility = View.VISIBLE

                        val locationT3 = findViewById<View>(R.id.location_top_tv3) as TypefaceTextView
                        locationT3.visibility = View.VISIBLE

                        isLocStartState = true
                    } else {
                        initLocation()
                    }
                } else {
                    // Neither permission granted: show the searching text with the spinner and
                    // hide tv2 and tv3 before initLocation asks for permission.
                    val top_pb = findViewById<View>(R.id.location_top_pb) as ProgressBar
                    top_pb.visibility = View.VISIBLE

                    val location1 = findViewById<View>(R.id.location_top_tv1) as TypefaceTextView
                    location1.text = resources.getString(R.string.map_search_location)

                    val locationT2 = findViewById<View>(R.id.location_top_tv2) as TypefaceTextView
                    locationT2.visibility = View.GONE

                    val locationT3 = findViewById<View>(R.id.location_top_tv3) as TypefaceTextView
                    locationT3.visibility = View.GONE

                    isLocStartState = false
                    initLocation()
                }
            } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (!StringUtils.isBlank(LocationUtil.getLocCityName())) {
                    locationName = LocationUtil.getLocCityName()

                    val location1 = findViewById<View>(R.id.location_top_tv1) as TypefaceTextView
                    location1.setText(locationName)

                    val locationT2 = findViewById<View>(R.id.location_top_tv2) as TypefaceTextView
                    locationT2.visibility = View.VISIBLE

                    val locationT3 = findViewById<View>(R.id.location_top_tv3) as TypefaceTextView
                    locationT3.visibility = View.VISIBLE

                    isLocStartState = true
                } else {
                    initLocation()
                }
            } else {
                val top_pb = findViewById<View>(R.id.location_top_pb) as ProgressBar
                top_pb.visibility = View.VISIBLE

                val location1 = findViewById<View>(R.id.location_top_tv1) as TypefaceTextView
                location1.text = resources.getString(R.string.map_search_location)

                val locationT2 = findViewById<View>(R.id.location_top_tv2) as TypefaceTextView
                locationT2.visibility = View.GONE

                val locationT3 = findViewById<View>(R.id.location_top_tv3) as TypefaceTextView
                locationT3.visibility = View.GONE

                isLocStartState = false
                initLocation()
            }
        }

        // Cached trees are keyed by origin: "localTabBean" for bottom_tab and "localBean" for
        // top_tab. A cached tree with no sections is treated as missing and fetched again;
        // otherwise initColumnData builds the rows at once.
        if (clickFrom == "bottom_tab" && mCache.getAsObject("localTabBean") != null) {
            columnsResponse = mCache.getAsObject("localTabBean") as ColumnClassifyResponse
            if (columnsResponse != null && columnsResponse.getColumns().size <= 0) {
                locPreImlK = ColumnPresenter2(this)
                locPreImlK?.loadSubColumns(cid)
            } else {
                initColumnData()
            }
        } else if (clickFrom == "top_tab" && mCache.getAsObject("localBean") != null) {
            columnsResponse = mCache.getAsObject("localBean") as ColumnClassifyResponse
            if (columnsResponse != null && columnsResponse.getColumns().size <= 0) {
                locPreImlK = ColumnPresenter2(this)
                locPreImlK?.loadSubColumns(cid)
            } else {
                initColumnData()
            }
        } else {
            // No tab origin or no cache entry: fetch through the presenter, and the rows are then
            // built in getSunColumnsX.
            locPreImlK = ColumnPresenter2(this)
            locPreImlK?.loadSubColumns(cid)
        }


        // dataList is handed over here, and the row builders later clear and refill this same list
        // instead of replacing it.
        adapter = LocationAdapter(dataList, this)
        val bottom_rv = findViewById<View>(R.id.location_bottom_rv) as RecyclerView
        bottom_rv.adapter = adapter

        // The image, both city texts and the surrounding layout all send their taps to onClick.
        val topTvImg = findViewById<View>(R.id.location_top_img) as ImageView
        topTvImg.setOnClickListener(this)

        val topTv1 = findViewById<View>(R.id.location_top_tv1) as TypefaceTextView
        topTv1.setOnClickListener(this)

        val topTv2 = findViewById<View>(R.id.location_top_tv2) as TypefaceTextView
        topTv2.setOnClickListener(this)

        val topRly = findViewById<View>(R.id.location_top_rly) as RelativeLayout
        topRly.setOnClickListener(this)
        adapter?.setItemClickListener(this)
    }

    /**
     * Asks for coarse and fine location through checkPermissions. When permission is granted it
     * starts LocationUtil and reads the stored city name at once. When it is denied it sends the
     * user toward settings and, 5000 ms later, shows the no-location text with the spinner hidden.
     */
    fun initLocation() {
        this.checkPermissions(object : PermissionActivity.PermissionCallback() {
            override fun onPermissionsGranted() { //获取权限成功
                val locationUtil = LocationUtil(ReaderApplication.applicationContext)
                locationUtil.startLocation()
                // The name is read straight after startLocation; if it is still blank the spinner
                // stays visible and the name is read once more 5000 ms later.
                locationName = LocationUtil.getLocCityName()
                if (StringUtils.isBlank(LocationUtil.getLocCityName())) {
                    val topTv1 = findViewById<TypefaceTextView>(R.id.location_top_tv1)
                    topTv1.text = resources.getString(R.string.map_no_location)

                    val topTv2 = findViewById<TypefaceTextView>(R.id.location_top_tv2)
                    topTv2.visibility = View.GONE

                    val topTv3 = findViewById<TypefaceTextView>(R.id.location_top_tv3)
                    topTv3.visibility = View.GONE

                    val top_pb = findViewById<View>(R.id.location_top_pb) as ProgressBar
                    top_pb.visibility = View.VISIBLE

                    // Handler() binds to the calling thread's looper. The delayed run does not
                    // check again for blank, so a name that is still empty shows as empty text
                    // with tv2 and tv3 visible.
                    val handler = Handler()
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            locationName = LocationUtil.getLocCityName()
                            val topTv1 = findViewById<TypefaceTextView>(R.id.location_top_tv1)
                            topTv1.text = LocationUtil.getLocCityName()

                            val topTv2 = findViewById<TypefaceTextView>(R.id.location_top_tv2)
                            topTv2.visibility = View.VISIBLE

                            val topTv3 = findViewById<TypefaceTextView>(R.id.location_top_tv3)
                            topTv3.visibility = View.VISIBLE

                            val top_pb = findViewById<ProgressBar>(R.id.location_top_pb)
                            top_pb.visibility = View.GONE
                        }
                    }, 5000)
                } else {
                    val topTv1 = findViewById<TypefaceTextView>(R.id.location_top_tv1)
                    topTv1.text = locationName

                    val topTv2 = findViewById<TypefaceTextView>(R.id.location_top_tv2)
                    topTv2.visibility = View.VISIBLE

                    val topTv3 = findViewById<TypefaceTextView>(R.id.location_top_tv3)
                    topTv3.visibility = View.VISIBLE

                    val top_pb = findViewById<ProgressBar>(R.id.location_top_pb)
                    top_pb.visibility = View.GONE
                }
            }

            override fun onPermissionsDenied() {
                onPermissionsGoSetting(getString(R.string.location))
                val handler = Handler()
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        val topTv1 = findViewById<TypefaceTextView>(R.id.location_top_tv1)
                        topTv1.text = resources.getString(R.string.map_no_location)

                        val topTv2 = findViewById<TypefaceTextView>(R.id.location_top_tv2)
                        topTv2.visibility = View.GONE

                        val topTv3 = findViewById<TypefaceTextView>(R.id.location_top_tv3)
                        topTv3.visibility = View.GONE

                        val top_pb = findViewById<ProgressBar>(R.id.location_top_pb)
                        top_pb.visibility = View.GONE
                    }
                }, 5000)
            }
        }, resources.getString(R.string.location), arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Expects a non-null bundle, since the !! after containsKey throws on null. clickFrom falls
     * back to an empty string when its key is absent.
     */
    override fun loadArguments(bundle: Bundle?) {
        cid = bundle?.get("cid").toString()
        if (bundle?.containsKey("selectID")!!) {
            selectID = bundle?.getInt("selectID")!!
        }
        if (bundle != null && bundle!!.containsKey("clickFrom")) {
            clickFrom = bundle.getString("clickFrom")
        } else {
            clickFrom = ""
        }
        if (bundle != null && bundle!!.containsKey("isHomeLocationColumn")) {
            isHomeLocationColumn = bundle.getBoolean("isHomeLocationColumn", false)
        }
    }


    /**
     * The loading and error callbacks do nothing, so a failed fetch leaves the grid and top area
     * as they were.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showNetError() {}

    override fun showError(msg: String?) {}


    /**
     * Builds rows from the cached tree. Each visible section adds a header, then those visible
     * children whose style is one of the three listed values, and sectionEnds records dataList's
     * size after each section, which is the index of the next header. Example: section A with 3
     * kept children and B with 2 give rows A,a1,a2,a3,B,b1,b2 and sectionEnds [4,7], so the span
     * lookup gives 4 spans to indices 0 and 4 and 1 span to the rest.
     */
    fun initColumnData() {
        if (columnsResponse == null) {
            return
        }
        // 初始化记录按照索引区间
        val sectionEnds = ArrayList<Int>()
        val homeColumn = columnsResponse.getColumn()
        // Rows are rebuilt only when the parent reports sub-columns and at least one section
        // exists. Otherwise dataList keeps its old rows and sectionEnds stays empty, so only index
        // 0 spans the full width.
        if (homeColumn != null && homeColumn.getHasSubColumn() > 0 && columnsResponse.getColumns().size > 0) {

            if (dataList != null) {
                dataList.clear()
            }
            if (dataColList != null) {
                dataColList.clear()
            }

            var len = 0
            // Hidden sections add nothing, not even an entry in sectionEnds.
            for (i in columnsResponse.getColumns()) {
                if (i.getIsHide() == 0) {
                    val item0 = HashMap<String, String>()
                    item0.put("type", "0")
                    item0.put("columnName", i.getColumnName())
                    item0.put("columnID", i.getColumnID().toString() + "")
                    item0.put("state", "0")
                    item0.put("style", i.getColumnStyle())
                    item0.put("img", i.getImgUrl())
                    dataList.add(item0)
                    if (i.getColumns() != null && i.getColumns().size > 0) {
                        // The header counts once in len, here or in the else branch for a section
                        // without children, and each kept child adds one, so after every section
                        // len equals dataList.size.
                        len++
                        for (j in i.getColumns()) {
                            if (j.getIsHide() == 0 && (j.getColumnStyle() == "新闻" || j.getColumnStyle() == "新闻icon" || j.getColumnStyle() == "生活")) {
                                len++
                                val item = HashMap<String, String>()
                                item.put("type", "1")

                                // Substring test: the city name must contain the column name. An
                                // empty column name therefore matches any city, and an empty
                                // locationName matches only empty names.
                                if (locationName.indexOf(j.getColumnName()) != -1) {
                                    locationState = true
                                    if (selectID == j.getColumnID()) {
                                        locSelectState = true
                                        startSelected = true
                                        firstSelected = true
                                        item.put("state", "1")
                                        selectColumn = j
                                    } else {
                                        item.put("state", "0")
                                        locSelectState = false
                                    }
                                } else {
                                    if (selectID == j.getColumnID()) {
                                        startSelected = true
                                        firstSelected = true
                                        locSelectState = false
                                        item.put("state", "1")
                                        selectColumn = j
                                    } else {
                                        item.put("state", "0")
                                    }
                                }

                                item.put("columnName", j.getColumnName())
                                item.put("columnID", j.getColumnID().toString() + "")
                                item.put("style", j.getColumnStyle())
                                item.put("img", j.getImgUrl())
                                dataList.add(item)
                                dataColList.add(j)
                            }
                        }

                        // The header state depends on whether any child so far, in this section or
                        // an earlier one, matched selectID.
                        if (startSelected) {
                            item0.put("state", "0")
                        } else {
                            item0.put("state", "1")
                        }

                    } else {
                        len++
                    }
                    sectionEnds.add(len)
                }
            }
        }
        // No row matched selectID, so the first child in dataList is selected and its bean is
        // found by ID. locationState is then cleared, so tv3 shows map_city_unselect.
        if (!startSelected) {
            run {
                for (item in dataList) {
                    if (firstSelected == false && item.get("type") == "1") {
                        item.put("state", "1")
                        for (j in dataColList) {
                            if (item.get("columnID") == j.getColumnID().toString()) {
                                selectColumn = j
                                locationState = false
                            }
                        }
                        firstSelected = true
                    }
                }
            }
        }

        if (locationState && locSelectState) {
            location_top_tv3.text = resources.getString(R.string.map_city_selected)
        } else if (locationState && !locSelectState) {
            location_top_tv3.text = ""
        } else {
            location_top_tv3.text = resources.getString(R.string.map_city_unselect)
        }

        if (dataList != null && dataList.size > 0) {
            val mLayoutManager = GridLayoutManager(this, 4)
            mLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // Returns 4 for index 0 and for any index equal to a sectionEnds value, and 1
                // otherwise. The last sectionEnds value equals dataList.size, so it never matches
                // a real row.
                override fun getSpanSize(i: Int): Int {
                    //判断是否title样式
                    if (sectionEnds.size > 0) {
                        val len1 = sectionEnds.size - 1
                        if (len1 >= 0) {
                            for (k in 0..len1) {
                                //判断i是否为单个
                                if (i == 0 || i == sectionEnds[k]) {
                                    gridsize = 4
                                    break
                                } else {
                                    gridsize = 1
                                }
                            }
                        }
                    } else if (i == 0) {
                        gridsize = 4
                    } else {
                        gridsize = 1
                    }

                    return gridsize
                }
            })
            val bottom_rv = findViewById<View>(R.id.location_bottom_rv) as RecyclerView
            bottom_rv.layoutManager = mLayoutManager
        }

    }

    /**
     * Presenter callback carrying the raw column JSON; an empty string is ignored. The list is
     * built the same way as in initColumnData.
     */
    override fun getSunColumnsX(str: String) {

        // Rows are rebuilt only for a non-empty reply, and the parsed tree replaces
        // columnsResponse before the same steps as initColumnData run.
        if (str != "") {
            columnsResponse = ColumnClassifyResponse.objectFromData(str)
            if (columnsResponse == null) {
                return
            }
            // 初始化记录按照索引区间
            val sectionEnds = ArrayList<Int>()
            val homeColumn = columnsResponse.getColumn()
            if (homeColumn != null && homeColumn.getHasSubColumn() > 0 && columnsResponse.getColumns().size > 0) {

                if (dataList != null) {
                    dataList.clear()
                }
                if (dataColList != null) {
                    dataColList.clear()
                }

                var len = 0
                for (i in columnsResponse.getColumns()) {
                    if (i.getIsHide() == 0) {
                        val item0 = HashMap<String, String>()
                        item0.put("type", "0")
                        item0.put("columnName", i.getColumnName())
                        item0.put("columnID", i.getColumnID().toString() + "")
                        item0.put("state", "0")
                        item0.put("img", i.getImgUrl())
                        dataList.add(item0)
                        if (i.getColumns() != null && i.getColumns().size > 0) {
                            len++
                            for (j in i.getColumns()) {
                                if (j.getIsHide() == 0 && (j.getColumnStyle() == "新闻" || j.getColumnStyle() == "新闻icon" || j.getColumnStyle() == "生活")) {
                                    len++
                                    val item = HashMap<String, String>()
                                    item.put("type", "1")

                                    if (locationName.indexOf(j.getColumnName()) != -1) {
                                        locationState = true
                                        // Logs the wanted ID next to the ID of each row whose name
                                        // the city contains.
                                        AppLogger.debug("===========selectID==" + selectID, "==============j.columnID===" + j.getColumnID())
                                        if (selectID == j.getColumnID()) {
                                            locSelectState = true
                                            item.put("state", "1")
                                            startSelected = true
                                            firstSelected = true
                                            selectColumn = j
                                        } else {
                                            locSelectState = false
                                            item.put("state", "0")
                                        }
                                    } else {
                                        if (selectID == j.getColumnID()) {
                                            item.put("state", "1")
                                            locSelectState = false
                                            startSelected = true
                                            firstSelected = true
                                            selectColumn = j
                                        } else {
                                            item.put("state", "0")
                                        }
                                    }

                                    item.put("columnName", j.getColumnName())
                                    item.put("columnID", j.getColumnID().toString() + "")
                                    item.put("style", j.getColumnStyle())
                                    item.put("img", j.getImgUrl())
                                    dataList.add(item)
                                    dataColList.add(j)
                                }
                            }

                            if (startSelected) {
                                item0.put("state", "0")
                            } else {
                                item0.put("state", "1")
                            }

                        } else {
                            len++
                        }
                        sectionEnds.add(len)
                    }
                }
            }
            if (!startSelected) {
                run {
                    for (item in dataList) {
                        if (firstSelected == false && item.get("type") == "1") {
                            item.put("state", "1")
                            for (j in dataColList) {
                                if (item.get("columnID") == j.getColumnID().toString()) {
                                    selectColumn = j
                                    locationState = false
                                }
                            }
                            firstSelected = true
                        }
                    }
                }
            }

            if (locationState && locSelectState) {
                location_top_tv3.text = resources.getString(R.string.map_city_selected)
            } else if (locationState && !locSelectState) {
                location_top_tv3.text = ""
            } else {
                location_top_tv3.text = resources.getString(R.string.map_city_unselect)
            }


            if (dataList != null && dataList.size > 0) {
                val mLayoutManager = GridLayoutManager(this, 4)
                mLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(i: Int): Int {
                        //判断是否title样式
                        if (sectionEnds.size > 0) {
                            val len1 = sectionEnds.size - 1
                            if (len1 >= 0) {
                                for (k in 0..len1) {
                                    //判断i是否为单个
                                    if (i == 0 || i == sectionEnds[k]) {
                                        gridsize = 4
                                        break
                                    } else {
                                        gridsize = 1
                                    }
                                }
                            }
                        } else if (i == 0) {
                            gridsize = 4
                        } else {
                            gridsize = 1
                        }

                        return gridsize
                    }
                })
                val bottom_rv = findViewById<View>(R.id.location_bottom_rv) as RecyclerView
                bottom_rv.layoutManager = mLayoutManager
            }
        }


    }

    /**
     * Handles a tap on a child row. It marks that row selected and every other child unselected,
     * updates the city flags, saves the ID, then posts the result and closes. Header rows are left
     * untouched.
     */
    override fun OnLocationItemClick(view: View, position: Int, columnID: String?, columnName: String?) {
        for (item in dataList) {
            if (item.get("type") == "1") {
                // Recomputes locSelectState over all child rows: it ends true only when the tapped
                // row matches the city and no later row does. locationState is only ever set true
                // here, never cleared.
                if (locationName.indexOf(item.get("columnName")!!) != -1) {
                    locationState = true
                    if (columnID == item.get("columnID")) {
                        locSelectState = true
                        startSelected = true
                        firstSelected = true
                    } else {
                        locSelectState = false
                    }
                } else {
                    if (columnID == item.get("columnID")) {
                        startSelected = true
                        firstSelected = true
                        locSelectState = false
                    }
                }

                if (item.get("columnID") == columnID) {
                    // A row already in state "1" keeps it, and selectColumn is not looked up
                    // again.
                    if (item.get("state") == "0") {
                        item.put("state", "1")
                        for (j in dataColList) {
                            if (item.get("columnID") == j.getColumnID().toString()) {
                                selectColumn = j
                            }
                        }
                    }
                } else {
                    item.put("state", "0")
                }
            }
        }

        // Stores the tapped ID as text, while onClick stores selectID as an Int under the same
        // keys.
        if (clickFrom == "bottom_tab") {
            mCache.put("selectBottomID", columnID)
        } else if (clickFrom == "top_tab") {
            mCache.put("selectTabID", columnID)
        }

        adapter?.notifyDataSetChanged()

        if (locationState && locSelectState) {
            location_top_tv3.text = resources.getString(R.string.map_city_selected)
        } else if (locationState && !locSelectState) {
            location_top_tv3.text = ""
        } else {
            location_top_tv3.text = resources.getString(R.string.map_city_unselect)
        }
        // Posted sticky, so a subscriber that registers after this activity finishes still
        // receives the latest choice. ColumnTitleEvent goes only to bottom_tab callers and parses
        // cid with toInt.
        EventBus.getDefault().postSticky(AppEvents.RefreshColumnEvent(columnName, columnID, clickFrom,
            selectColumn.getColumnStyle(), selectColumn.getImgUrl()))
        if (clickFrom == "bottom_tab") {
            EventBus.getDefault().post(AppEvents.ColumnTitleEvent(cid.toInt(), columnName))
        }
        finish()
    }

    fun showException(msg: String?) {}


    /**
     * The four top views share one action. If tv1 shows the no-location text, location is retried
     * without a permission check; otherwise the row of the located city is selected.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.location_top_img, R.id.location_top_tv1, R.id.location_top_tv2, R.id.location_top_rly -> {
                // The choice rests on comparing tv1's current text with the map_no_location
                // string.
                if (location_top_tv1.text == resources.getString(R.string.map_no_location)) {
                    location_top_pb.visibility = View.VISIBLE
                    location_top_tv1.text = resources.getString(R.string.map_search_location)
                    location_top_tv2.visibility = View.GONE
                    location_top_tv3.visibility = View.GONE
                    // Follows initLocation's grant path: read the name right after starting, and
                    // if it is blank read it once more after 5000 ms and show it without a further
                    // check.
                    val locationUtil = LocationUtil(ReaderApplication.applicationContext)
                    locationUtil.startLocation()
                    locationName = LocationUtil.getLocCityName()
                    if (StringUtils.isBlank(LocationUtil.getLocCityName())) {
                        location_top_tv1.text = resources.getString(R.string.map_no_location)

                        location_top_tv2.visibility = View.GONE
                        location_top_tv3.visibility = View.GONE

                        location_top_pb.visibility = View.VISIBLE
                        val handler = Handler()
                        handler.postDelayed(object : Runnable {
                            override fun run() {
                                locationName = LocationUtil.getLocCityName()
                                location_top_tv1.text = locationName
                                location_top_tv2.visibility = View.VISIBLE
                                location_top_tv3.visibility = View.VISIBLE
                                location_top_pb.visibility = View.GONE
                            }
                        }, 5000)
                    } else {
                        location_top_tv1.text = locationName
                        location_top_tv2.visibility = View.VISIBLE
                        location_top_tv3.visibility = View.VISIBLE
                        location_top_pb.visibility = View.GONE
                    }
                } else {
                    // The first row whose name the city contains is selected and posted. Rows before
                    // it take their state from the incoming selectID.
                    if (dataList != null && dataList.size > 0) {
                        for (item in dataList) {
                            if (item.get("type").toString() == "1") {
                                if (locationName.indexOf(item.get("columnName").toString()) != -1) {
                                    startSelected = true
                                    firstSelected = true
                                    item.put("state", "1")
                                    locationState = true
                                    locSelectState = true
                                    // !! and toInt expect the columnID text to be a number, as it
                                    // was written from getColumnID.
                                    selectID = item.get("columnID")!!.toInt()
                                    EventBus.getDefault().postSticky(AppEvents.RefreshColumnEvent(item.get("columnName").toString(),
                                        item.get("columnID"), clickFrom,
                                        item.get("style"), item.get("img")))
                                    if (clickFrom == "bottom_tab") {
                                        EventBus.getDefault().post(AppEvents.ColumnTitleEvent(cid.toInt(), item.get("columnName").toString()))
                                    }
                                    // finish only schedules the closing. break stops the loop, and
                                    // the cache write, notify and tv3 update below still run.
                                    finish()
                                    break
                                } else {
                                    if (selectID == item.get("columnID")?.toInt()) {
                                        item.put("state", "1")
                                        locSelectState = false
                                    } else {
                                        item.put("state", "0")
                                    }
                                }
                            }
                        }

                        // This stores the row selected in the loop above, else the incoming
                        // selectID.
                        if (clickFrom == "bottom_tab") {
                            mCache.put("selectBottomID", selectID)
                        } else if (clickFrom == "top_tab") {
                            mCache.put("selectTabID", selectID)
                        }
                    }


                    // Also reached when no row matches the city; the grid then shows the states
                    // reset from selectID, and locationState keeps its earlier value.
                    adapter?.notifyDataSetChanged()
                    if (locationState && locSelectState) {
                        location_top_tv3.text = resources.getString(R.string.map_city_selected)
                    } else if (locationState && !locSelectState) {
                        location_top_tv3.text = ""
                    } else {
                        location_top_tv3.text = resources.getString(R.string.map_city_unselect)
                    }
                }
            }
        }
    }
}
