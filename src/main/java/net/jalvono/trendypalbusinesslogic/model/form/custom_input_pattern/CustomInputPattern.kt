package net.jalvono.trendypalbusinesslogic.model.form.custom_input_pattern

// this class allows the user to restrict the input in an EditText, by defining the pattern the user has to input
// f.ex: ######## it allows everything, #-#-#-#-#-#-#-#-# allows only a character every two characters
// or a custom pattern like this --> ####-##-#####

// NOTE: if you use a CustomInputPattern, dont use the exactCharacters field on the AbstractFormItem
open class CustomInputPattern {
}
