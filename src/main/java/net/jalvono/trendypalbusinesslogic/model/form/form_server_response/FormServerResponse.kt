package net.jalvono.trendypalbusinesslogic.model.form.form_server_response

// response after all fields were sent to the server and validly checked, so we can have 2 different responses
// FIXME: sealed or interface?
sealed class FormServerResponse
