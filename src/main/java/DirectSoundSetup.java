/*
 * Creates a DirectSound object and a wave format through the com.ms.directX bindings, then fills
 * two-element arrays of buffer descriptors and cursor records. Any exception from them propagates
 * out of the constructor.
 */
import com.ms.directX.DSBufferDesc;
import com.ms.directX.DSCursors;
import com.ms.directX.DirectSound;
import com.ms.directX.WaveFormatEx;

final class DirectSoundSetup implements Marker {
  private DSBufferDesc[] bufferDescs = new DSBufferDesc[2];
  private DSCursors[] soundCursors = new DSCursors[2];

  public DirectSoundSetup() throws Exception {
    new DirectSound();
    new WaveFormatEx();

    for (int i = 0; i < 2; ++i) {
      this.bufferDescs[i] = new DSBufferDesc();
    }

    for (int i = 0; i < 2; ++i) {
      this.soundCursors[i] = new DSCursors();
    }
  }
}
