/*
 * Names who filed a report; toString is not overridden, so it gives the constant name, such as
 * "EstateAgent".
 */
package com.seltazo.core.restservice.model.enums

enum class ReporterTypeEnum (val value: String) {

    Consumer("Consumer"),
    EstateAgent("EstateAgent")

}
