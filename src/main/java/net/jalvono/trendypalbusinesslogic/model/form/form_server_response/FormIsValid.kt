package net.jalvono.trendypalbusinesslogic.model.form.form_server_response

// the fields were validly checked on the server and also the server would accept it, so we don't need a lot of info about this
class FormIsValid : FormServerResponse()
