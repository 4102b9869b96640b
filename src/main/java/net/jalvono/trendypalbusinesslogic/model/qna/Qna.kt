/*
 * Models one question-and-answer entry; every field has a default, so a no-argument constructor
 * exists.
 */
package net.jalvono.trendypalbusinesslogic.model.qna

data class Qna(
    val question: String = "",
    val answer: String = "",
    val icon: String = "",
    val orderSeed: Int = 0
)
