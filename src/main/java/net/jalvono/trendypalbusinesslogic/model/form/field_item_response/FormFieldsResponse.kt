package net.jalvono.trendypalbusinesslogic.model.form.field_item_response

// this is the response after CHECKING if a single item is valid
// FIXME: rename this class
// FIXME: sealed or interface?
sealed class FormFieldsResponse
