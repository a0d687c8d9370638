/*
 * Keys for HydraConfig.getStreamName, each selecting one configured stream name.
 */
package com.solrarel.clm.clm_android_ninja_hydra.config

enum class StreamType {
    EVENT, ERROR, SURVEY, DEBUG
}
