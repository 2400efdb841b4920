// Stand-in for the Microsoft VM's DirectX class of this name (a sound device that can't run here):
// only the public no-argument constructor that DirectSoundSetup calls.
package com.ms.directX;

public class WaveFormatEx {
	public WaveFormatEx() {
	}
}
