/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.alvavia.mint.console.framework.stepaction;

public class MintStepAction {

}
