/*
 * Application singleton that, when the process starts, sets up image loading, the local greenDAO
 * database, the share, push and WeChat SDKs and the bundled config, then hands them to the rest of
 * the app through getters. onCreate stores itself in a static field before any other setup, so
 * getMyApplication() works from any component created later. setDatabase must run before
 * initDataBaseOb, because the DAOs come from the session it opens. Public static fields hold
 * flags, paths and the device record, and any class can read or change them. Request helpers build
 * JSON headers and a cookie from stored preferences. isLogined checks the stored user id against
 * the local user table and caches the matching row.
 */
package com.melsanex.worthtake.ui.base;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.models.bean.UserInfoModel;
import com.melsanex.worthtake.models.greendao.gen.DaoMaster;
import com.melsanex.worthtake.models.greendao.gen.DaoSession;
import com.melsanex.worthtake.models.greendao.gen.GeTuiTouChuanMessageModelDao;
import com.melsanex.worthtake.models.greendao.gen.RequestResultModelDao;
import com.melsanex.worthtake.models.greendao.gen.UserInfoModelDao;
import com.melsanex.worthtake.models.request.AddUserRecordModel;
import com.melsanex.worthtake.models.response.ConfigModel;
import com.melsanex.worthtake.models.response.PersonalInfoModel;
import com.melsanex.worthtake.utils.FileUtils;
import com.melsanex.worthtake.utils.PhoneInformationUtil;
import com.melsanex.worthtake.utils.XmlHelper;
import com.melsanex.worthwatch.baselibs.base.BaseApplication;
import com.melsanex.worthwatch.baselibs.utils.PreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyApplication extends BaseApplication{
    /**
     * 初始化登陆状态
     */
    public static boolean loginChange = false;
    /**
     * 我的任务初始化登陆
     */
    public static boolean loginChangeMyTask =false;
    /**
     * 我的任务刷新状态
     */
    public static boolean reflashMyTask=false;
    /**
     * 个推Cid已上传到服务器
     */
    public static boolean geTuiCidUploaded =false;
    /**
     * 通信Cid
     */
    public static String geTuiCid = "";
    /**
     * 微信相关
     */
    public static final String appId="YOUR_WECHAT_APP_ID";
    private IWXAPI api;//微信配置
    /**
     * Assigned once, in initBaseInfor, from device data read at startup. A later network change is
     * not reflected unless some caller replaces it.
     */
    public static AddUserRecordModel mAddUserRecordModel;
    /**
     * * 数据库/缓存
     */
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    /**
     * Null until onCreate assigns it, so getMyApplication() returns null if called earlier.
     */
    private static MyApplication mMyInstance=null;
    private RequestResultModelDao mRequestDao;
    private UserInfoModelDao mUserInfoModelDao;
    private GeTuiTouChuanMessageModelDao mGeTuiDao;
    public static MyApplication getMyApplication() {
        return mMyInstance;
    }
    private PersonalInfoModel mPersonalInfoModel;
    private ConfigModel mConfigModel;
    /**
     * Only isLogined assigns this, and only when its lookup finds a row. A later failed lookup
     * does not clear it.
     */
    private UserInfoModel mUserInfoModel;
    private DisplayImageOptions optionsList;
    /**
     * 缓存路径
     */
    public static String appImagePath = null;
    public static String appFilePath = null;
    /**
     * Holds an Activity reference set by callers. It stays until setLoginFrom replaces it.
     */
    private Activity loginFrom;

    //分享平台配置
    public MyApplication() {
        // Setting the share platform keys in the constructor puts them in place before
        // UMShareAPI.get(this) runs later in onCreate.
        PlatformConfig.setWeixin(appId, "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code reached from the init calls below can already get the
        // instance.
        mMyInstance = this;
        initFresco();
        initBaseInfor();
        // The database must be open before initDataBaseOb, which reads mDaoSession. Swapping these
        // two calls would throw a NullPointerException.
        setDatabase();
        initDataBaseOb();
        initPath();
        InitDownImageConfig();
        //微信相关
        InitWXPay();
        //分享
        UMShareAPI.get(this);
        //个推（clientid 与透传消息由 GeTuiPushReceiver 接收）
        PushManager.getInstance().initialize(this);
        // Runs last. Until it finishes, getmConfigModel() returns null.
        initConfig();
    }

    /** The settings the app ships (res/raw/app_config.xml): reroll cost, publishing fee, products. */
    private void initConfig() {
        // Each parse opens a new stream with openRawResource. The first reads the "config" element
        // into the model, and the second reads the "shop" entries into a list that replaces the
        // model's shop field.
        ConfigModel config = XmlHelper.getInstance().getObject(ConfigModel.class,
                getResources().openRawResource(R.raw.app_config), "config");
        config.setShop(XmlHelper.getInstance().getList(ConfigModel.ShopBean.class,
                getResources().openRawResource(R.raw.app_config), "shop"));
        setmConfigModel(config);
    }

    private void initFresco() {
        Fresco.initialize(this);
    }

    private void InitWXPay() {
        // The third argument, true, asks the WeChat SDK to check the app signature. registerApp
        // then ties this handle to appId.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), appId, true);
        api.registerApp(appId);
    }


    /**
     * Global Universal Image Loader setup. Decoded images are capped at 170x170 px. Four loader
     * threads run at priority Thread.NORM_PRIORITY - 2, which is 5 - 2 = 3, in FIFO order. Memory
     * use is capped at 2 MB (2,097,152 bytes). The disk cache holds up to 50 MB (52,428,800 bytes)
     * or 100 files, named by hash code.
     */
    private void InitDownImageConfig() {
        //过滤不同尺寸图片
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(170, 170)
                .diskCacheExtraOptions(170, 170, null)
                .threadPoolSize(4)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(getApplicationContext()))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build();
        // Must run before any ImageLoader display call, because the loader refuses work until it
        // has a configuration.
        ImageLoader.getInstance().init(config);
        // Shared options returned by getOptionsList(). They show icon_temp while loading, on an
        // empty URI or on failure, and cache on disk but not in memory. RGB_565 halves bitmap
        // memory to 2 bytes per pixel, against 4 for ARGB_8888.
        optionsList = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_temp)
                .showImageForEmptyUri(R.mipmap.icon_temp)
                .showImageOnFail(R.mipmap.icon_temp)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .displayer(new FadeInBitmapDisplayer(100))
                .build();
    }
    /**
     * Null until InitDownImageConfig has run in onCreate.
     */
    public  DisplayImageOptions getOptionsList() {
        return optionsList;
    }
    /**
     * Copies the FileUtils paths into the public statics and creates each directory, parents
     * included, only when it does not exist yet.
     */
    private void initPath() {
        appImagePath= FileUtils.SDPATH_IMAGE;
        appFilePath= FileUtils.SDPATH_FILE;
        File appImageFile=new File(appImagePath);
        if(!appImageFile.exists()){
            appImageFile.mkdirs();
        }
        File appFileFile=new File(appFilePath);
        if(!appFileFile.exists()){
            appFileFile.mkdirs();
        }
    }
    /**
     * Caches one DAO per table from the session, so the getters below return the same instances on
     * every call.
     */
    private void initDataBaseOb() {
        mRequestDao = mDaoSession.getRequestResultModelDao();
        mUserInfoModelDao=mDaoSession.getUserInfoModelDao();
        mGeTuiDao=mDaoSession.getGeTuiTouChuanMessageModelDao();
    }
    private void initBaseInfor() {
        //默认配置
        mAddUserRecordModel = new AddUserRecordModel(
                PhoneInformationUtil.getUUID()
                ,"Android"
                , PhoneInformationUtil.getOSVersion()
                , PhoneInformationUtil.getNetworkType(this.getApplicationContext())
                ,PhoneInformationUtil.getHostIP());
    }
    //数据库检索初始化
    private void setDatabase() {
        // Opens or creates the database "atmandb". On a schema version upgrade, greenDAO's
        // DevOpenHelper drops and recreates every table, so stored rows are lost.
        mHelper = new DaoMaster.DevOpenHelper(this, "atmandb", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }
    public Activity getLoginFrom() {
        return loginFrom;
    }
    public void setLoginFrom(Activity loginFrom) {
        this.loginFrom = loginFrom;
    }

    /** 获取 DaoSession */
    public DaoSession getDaoSession(){
        return  mDaoSession;
    }
    public RequestResultModelDao getmRequestDao(){
        return  mRequestDao;
    }
    public UserInfoModelDao getmUserInfoModelDao(){
        return  mUserInfoModelDao;
    }
    public GeTuiTouChuanMessageModelDao getmGeTuiDao(){
        return  mGeTuiDao;
    }


    /**
     * Joins the two stored preferences into one cookie value. For example, a key of k1 and a token
     * of t9 give "USER_KEY=k1;USER_TOKEN=t9".
     */
    public String getCookie(){
        StringBuffer cookieBuffer=new StringBuffer();
        cookieBuffer.append("USER_KEY=")
                .append(PreferenceUtil.getPreferences(this.getApplicationContext(),"USER_KEY"))
                .append(";")
                .append("USER_TOKEN=")
                .append(PreferenceUtil.getPreferences(this.getApplicationContext(),"USER_TOKEN"));
        return  cookieBuffer.toString();
    }
    /**
     * Builds a new map on every call, so a caller can add headers without changing anyone else's
     * map.
     */
    public Map<String, String> getHeaderSeting(){
        Map<String, String> mHeaderSeting=new HashMap<>();
        mHeaderSeting.put("Accept","application/json");
        mHeaderSeting.put("Content-Type","application/json");
        return  mHeaderSeting;
    }
    public UserInfoModel getmUserInfoModel() {
        return mUserInfoModel;
    }
    public PersonalInfoModel getmPersonalInfoModel() {
        return mPersonalInfoModel;
    }
    public void setmPersonalInfoModel(PersonalInfoModel mPersonalInfoModel) {
        this.mPersonalInfoModel = mPersonalInfoModel;
    }
    public ConfigModel getmConfigModel() {
        return mConfigModel;
    }
    public void setmConfigModel(ConfigModel mConfigModel) {
        this.mConfigModel = mConfigModel;
    }
    /**
     * Returns true only when a non-empty USER_ID preference exists and the user table has a row
     * with that id. A true result also caches that row in mUserInfoModel.
     */
    public boolean isLogined() {
        boolean ChangeFlag=false;
        String userInfoId=PreferenceUtil.getPreferences(this,"USER_ID");
        if(userInfoId==null|| userInfoId.isEmpty()){
            ChangeFlag= false;
        }else {
            // greenDAO's unique() returns null when no row matches and throws a DaoException when
            // more than one does.
            UserInfoModel loginInFoModel= mUserInfoModelDao.queryBuilder().where(UserInfoModelDao.Properties.UserId.eq(userInfoId)).build().unique();
            if(loginInFoModel==null){
                ChangeFlag= false;
            }else {
                ChangeFlag= true;
                this.mUserInfoModel=loginInFoModel;
            }
        }
        return  ChangeFlag;
    }
}
