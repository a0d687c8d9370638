/*
 * Holds a session's fixed long id and its changeable short id, counters and expiration.
 */
package com.solrarel.clm.clm_android_ninja_hydra.client.util

class SessionValues(val sessionLong: String,
                    var sessionLongCounter : Long,
                    var session : String,
                    var sessionCounter: Long,
                    var sessionExpiration : Long)
