/*
 * A send target wrapping saveToDbFunc, a callback that takes a String.
 */
package net.jalvono.trendypalbusinesslogic.model.form.send_to

class SendToFireStore(val saveToDbFunc: (String) -> Unit) : SendTo() {
}
