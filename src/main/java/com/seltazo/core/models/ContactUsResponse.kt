package com.seltazo.core.models

/**
 * The outcome of a contact-us message: the CRM ticket number and the result code
 * (ModelCodeMapper.contactResultCode) that ContactUsViewModel turns into its states.
 */
class ContactUsResponse(val crmTicketNumber: String?, val contactMessageResultType: Int)
