// The native rules engine behind com.briteren.fivehundred.ai.FiveHundredCppAiWrapper.
