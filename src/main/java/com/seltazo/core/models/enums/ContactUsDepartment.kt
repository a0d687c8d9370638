/*
 * Contact departments, each with an id from 0 to 3 and a display label.
 */
package com.seltazo.core.models.enums

enum class ContactUsDepartment(override val id: Int, override val description: String) : IEnum {
    GeneralEnquiry(0, "General Enquiry"),
    AgencySignUp(1, "Agency Sign-up"),
    BillingQueries(2, "Billing Queries"),
    Feedback(3, "Feedback");

    companion object {
        @JvmStatic
        fun fromId(id: Int): ContactUsDepartment? {
            // Returns null when no department has the id.
            return ContactUsDepartment.values().firstOrNull { it.id == id }
        }

        @JvmStatic
        val descriptions: ArrayList<String>
            get() {
                // A new list is built on each read, in declaration order, so each index equals the
                // department's id; e.g. index 2 is Billing Queries.
                val descriptions = ArrayList<String>()
                ContactUsDepartment.values().forEach {
                    descriptions.add(it.description)
                }

                return descriptions
            }
    }
}
