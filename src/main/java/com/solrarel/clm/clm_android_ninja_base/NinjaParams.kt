/*
 * Declares string names and values for tracking parameters, pages and push events inside the
 * companion object of an otherwise empty interface, read as NinjaParams.NAME. Several constants
 * share a value, so code that compares strings cannot tell those constants apart.
 */
package com.solrarel.clm.clm_android_ninja_base

interface NinjaParams {

    companion object {
        /**
         * Single-letter codes, one per tracker; all six values differ.
         */
        const val ATINTERNET = "A"
        const val HYDRA = "H"
        const val TUNE = "T"
        const val FACEBOOK = "F"
        const val MIX_PANEL = "M"
        const val NANIGANS = "N"
        /**
         * TRACKER and TRACKER_NAME hold the same "tracker" string.
         */
        const val TRACKER = "tracker"

        //tracker values
        const val INSTALL = "install"
        const val INSTALLED_APPS = "apps"

        const val TRACKER_NAME = "tracker"

        const val CHANNEL = "channel"
        const val ERROR_CODE = "code"
        const val CITY_ID = "cityId"
        const val REGION_ID = "regionId"
        const val DISTRICT_ID = "districtId"
        const val NAME = "event"
        const val ENTITY = "ent"


        const val AD_ID = "adId"
        const val CATEGORY_ID = "categoryId"
        const val USER_ID = "userId"
        const val RESULT_SET = "resultSetType"
        const val RESULT_COUNT = "resultCount"
        const val PAGE_NUMBER = "pageNumber"
        const val ADS_ON_PAGE = "adsOnPage"
        const val TOTAL_PAGES = "totalPages"
        const val SEARCH_VALUE = "searchString"
        const val PLATFORM = "cH"
        const val LANGUAGE = "lang"
        const val ID = "id"
        const val METHOD = "method"
        const val MESSAGE = "info"
        const val MESSAGE_FORM = "replyform"
        const val BUTTON = "btn"

        const val HOME = "home"
        const val CAMPAIGN = "campaign"
        const val LISTING = "resultset"
        const val IMAGES_COUNT = "imagesCount"
        const val ITEM = "item"
        const val EDIT = "editsent"
        const val EDITING = "editing"
        const val PRODUCT_SELECTION = "product_selection"
        const val PAYMENT_COMPLETED = "payment_completed"
        const val REPLY = "replysent"


        //result sets
        const val RESULT_SET_SEARCH = "search"
        const val RESULT_SET_ADS = "ads"

        const val RESULT_SET_BROWSE = "browse"


        /**
         * RESULT_SET_LISTING equals RESULT_SET_BROWSE, both "browse".
         */
        const val RESULT_SET_LISTING = "browse"
        const val REQUEST_HYDRA_EVENT_NAME = "requestHydra"
        /**
         * Same value as SEARCH_VALUE.
         */
        const val SEARCH_STRING = "searchString"

        const val REFERRER = "referrer"


        //categories keys
        const val CATEGORY_LEVEL_ID_REP = "{level}"
        /**
         * A template: replacing CATEGORY_LEVEL_ID_REP with a level such as "1" gives "cL1Id", the
         * same key as NinjaInternal.CATEGORY_LEVEL_ID1.
         */
        const val CATEGORY_LEVEL_ID = "cL{level}Id"

        //tracker name
        const val PUSH_TYPE = "pushType"
        const val PUSH_RCV = "pushRcv"
        const val PUSH_OPN = "pushOpn"
        const val PUSH_DIS = "pushDis"
        /**
         * The ST_ names repeat the PUSH_RCV, PUSH_OPN and PUSH_DIS values exactly.
         */
        const val ST_RECEIVED = "pushRcv"
        const val ST_OPEN = "pushOpn"
        const val ST_DISSMISSED = "pushDis"
        const val PUSH_ENABLED = "pushEnb"
        const val PUSH_ID = "pushId"

        //tracker name for silent push
        const val SILENT_PUSH_KEY = "silent"
        /**
         * This is a String holding "true", not a Boolean.
         */
        const val SILENT_PUSH_VALUE = "true"

        ///tracker additional
        const val POSTING_FORM = "postingform"
        /**
         * POSTING below, EDIT_SENT, REPLY_SENT and REPLY_FORM repeat the values of POSTING_SENT,
         * EDIT, REPLY and MESSAGE_FORM.
         */
        const val POSTING_SENT = "postingsent"
        const val EDIT_FORM = "editform"
        const val EDIT_SENT = "editsent"
        const val REPLY_FORM = "replyform"
        const val REPLY_SENT = "replysent"

        const val UA_REGISTRATION = "UAReg"

        const val START = "start"

        const val TAP_CALL = "tapCall"
        const val TAP_SMS = "tapSMS"
        const val TAP_POST = "tapPost"
        const val CHOOSE_CATEGORY = "choosecategory"
        const val POSTING = "postingsent"

    }

}
