package net.jalvono.trendypalbusinesslogic.model.form.field_item_response

// field is empty for example
class FieldsNotValid(val s: String) : FormFieldsResponse()
