/*
 * Success result of checkValidly in AbstractFormItem, which carries no message, unlike
 * FieldsNotValid.
 */
package net.jalvono.trendypalbusinesslogic.model.form.field_item_response

class FieldsValid : FormFieldsResponse()
