package com.rentano.jufengsiji;

// Dummy class to serve as the hook into Data Binding.
// Data Binding must see at least one Binding class in
// the module being compiled.
public class DataBindingTriggerClass {

}
